package section;

/**
 * Footer row model of a section (layout section_common_footer): the row's background colour
 * resource, 0 for none.
 */
public class CommonSectionModel {
    private int backgroundRes;

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
