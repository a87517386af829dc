package listener;

/** Clicks on a TitleBarView's icons. */
public interface TitleBarClickListener {

    void clickBack();

    /** 0 = right icon, 1 = customer service, 2 = message. */
    void clickBarView(int type);
}
