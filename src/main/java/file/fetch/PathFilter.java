package file.fetch;

/** 路径过滤器 */
public interface PathFilter {

    /**
     * 检查路径
     * @param path 路径
     */
    boolean accept(String path);
}
