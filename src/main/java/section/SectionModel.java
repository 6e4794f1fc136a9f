/*
 * Plain mutable holder for a section header row. Its only logic is in getBackground, which hides
 * the colour while the background is switched off. Both constructors set only title and count.
 * Every other field starts at its default: background, card, divider, footer, expanded and the
 * unread badge start on, and the rest start off or at 0.
 */
package section;

/**
 * Header row model of a section (layouts section_common_header, section_attachment_header/footer):
 * the title with its count badge and icon, the row colours, which parts of the row show, and
 * whether the section's content is expanded.
 */
public class SectionModel {
    private String title;
    /**
     * Badge number; the one-argument constructor leaves it at 0.
     */
    private int count;
    /**
     * Drawable resource id of the icon; 0 until set.
     */
    private int iconRes;
    private boolean iconVisible;
    /**
     * Tint colour for the icon image; 0 until set.
     */
    private int imageTint;
    private int backgroundColorRes;
    /**
     * Switching it off makes getBackground return 0 while backgroundColorRes is kept, so switching
     * it back on restores the colour.
     */
    private boolean backgroundEnabled = true;
    /**
     * Colour resource of the count badge.
     */
    private int badgeColorRes;
    private int titleColor;
    private boolean bold;
    /**
     * Card, divider and footer start true, so a new section shows them without any setter call.
     */
    private boolean cardVisible = true;
    private boolean lineVisible;
    private boolean dividerVisible = true;
    private boolean footerVisible = true;
    private boolean showArrow;
    private boolean required;
    /**
     * Off by default, so a section stays plain until it is made expandable.
     */
    private boolean expandable;
    /**
     * Starts true, so an expandable section is open until it is collapsed.
     */
    private boolean expanded = true;
    /**
     * Starts true, so the badge can show as soon as count is non-zero.
     */
    private boolean unreadVisible = true;

    public SectionModel(String title) {
        // Delegates with count 0, so a section made this way starts with no badge number.
        this(title, 0);
    }

    public SectionModel(String title, int count) {
        this.title = title;
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public void setIconVisible(boolean iconVisible) {
        this.iconVisible = iconVisible;
    }

    public int getImageTint() {
        return imageTint;
    }

    public void setImageTint(int imageTint) {
        this.imageTint = imageTint;
    }

    /** The row's background colour resource; 0 (none) while the background is disabled. */
    public int getBackground() {
        // Example: with colour resource R set, disabling the background gives 0, and enabling it
        // again gives R.
        return backgroundEnabled ? backgroundColorRes : 0;
    }

    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    public void setBackgroundEnabled(boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
    }

    public int getBadgeColorRes() {
        return badgeColorRes;
    }

    public void setBadgeColorRes(int badgeColorRes) {
        this.badgeColorRes = badgeColorRes;
    }

    /** Colour value of the title text; 0 keeps the layout's colour. */
    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isCardVisible() {
        return cardVisible;
    }

    public void setCardVisible(boolean cardVisible) {
        this.cardVisible = cardVisible;
    }

    public boolean isLineVisible() {
        return lineVisible;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public boolean isDividerVisible() {
        return dividerVisible;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public boolean isFooterVisible() {
        return footerVisible;
    }

    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /** An expandable section shows its content only while expanded. */
    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    /** Whether the count badge may show (it shows only for a non-zero count). */
    public boolean isUnreadVisible() {
        return unreadVisible;
    }

    public void setUnreadVisible(boolean unreadVisible) {
        this.unreadVisible = unreadVisible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
