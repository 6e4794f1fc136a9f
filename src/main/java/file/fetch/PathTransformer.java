package file.fetch;

/** 路径转换器 */
public interface PathTransformer {

    /**
     * 转换路径
     * @param path 路径
     */
    String transform(String path);
}
