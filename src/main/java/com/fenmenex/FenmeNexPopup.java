/*
 * Shows the art pages in a PopupWindow: a ViewPager holds a recents page followed by seventeen
 * category pages, with a row of tabs that select them. Each grid page reports selections back to
 * this popup, which passes them to the recents page to be recorded. On each build, the last page
 * index is restored from RecentArtStore, and every page change writes it back. reload rebuilds the
 * whole content view and tries to show the popup again. dismiss saves the recent list.
 */
package com.fenmenex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.briretra.odiakeyboard.R;

import java.util.Arrays;
import java.util.List;

public class FenmeNexPopup extends PopupWindow implements ViewPager.OnPageChangeListener, EmojiSelectListener {

    public interface PopupCallback {

    }
    Context context;
    View contentView;
    View anchorView;

    private PagerAdapter pagerAdapterHolder;
    private ViewPager pager;
    private View[] tabViews;
    /**
     * -1 means no tab is highlighted yet, so the first onPageSelected call passes the equality
     * guard and skips deselecting a previous tab.
     */
    private int currentPage = -1;
    private int startPage = 0;

    /**
     * showWhenReady sets pendingShow when readyToShow is false.
     */
    private Boolean pendingShow = false;
    private Boolean readyToShow = false;

    /**
     * Public because grid pages read it directly when a cell is clicked.
     */
    public FenmeNexGridPage.OnFenmeNexListener listener;
    PopupCallback callback;

    boolean useRecents = false;
    private RecentArtStore recents;

    /**
     * Holds the pager position across a reload, since buildContentView replaces the pager.
     */
    int savedPage = 0;
    boolean dirty = false;

    String iconColor = "#FFFFFF";
    String overlayColor = "#80000000";
    String tabColor = "#60000000";


    @SuppressLint("NewApi")
    public FenmeNexPopup(View anchorView, Context context, boolean useRecents) {
        super(context);

        this.useRecents = useRecents;
        this.context = context;
        this.anchorView = anchorView;
        setContentView(buildContentView());

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


        // The width fills the parent and the height is a fixed 255 pixels.
        this.setSize(ViewGroup.LayoutParams.FILL_PARENT, 255);
        setBackgroundDrawable(null);
    }

    @SuppressLint("NewApi")
    private View buildContentView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.emojiarts, null, false);

        pager = (ViewPager) contentView.findViewById(R.id.emojiarts_pager);
        LinearLayout tabRow = (LinearLayout) contentView.findViewById(R.id.emojiarts_tab);

        contentView.setBackgroundColor(Color.TRANSPARENT);

        pager.setOnPageChangeListener(this);

        // Page order matters: index 0 is the recents page and indexes 1 to 17 follow the category
        // fields. Tab i selects page i, so tabViews must use the same order. Each category page
        // gets this popup as both select listener and owner, which routes taps through
        // onEmojiSelected. The recents page gets null data, so its superclass builds a fallback
        // grid that RecentArtPage then replaces.
        this.pagerAdapterHolder = new EmojiPagerAdapter(
                Arrays.asList(
                        new FenmeNexGridPage[]{

                                new RecentArtPage(context, null, null, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.christmas, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.flowers, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.food, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.fun, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.gesture, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.greetings, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.heart, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.kiss, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.life, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.mood, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.myArt1, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.myArt2, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.newYear, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.pets, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.thanks, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.valentine, this, this, useRecents),
                                new FenmeNexGridPage(context, EmojiCategories.weather, this, this, useRecents),

                        }));
        pager.setAdapter(pagerAdapterHolder);

        // Eighteen tabs, one for each page in the adapter above.
        tabViews = new View[18];
        tabViews[0] = contentView.findViewById(R.id.emojiarts_tab_0_recents);
        tabViews[1] = contentView.findViewById(R.id.emojiarts_tab_1_christmas);
        tabViews[2] = contentView.findViewById(R.id.emojiarts_tab_2_flowers);
        tabViews[3] = contentView.findViewById(R.id.emojiarts_tab_3_food);
        tabViews[4] = contentView.findViewById(R.id.emojiarts_tab_4_fun);
        tabViews[5] = contentView.findViewById(R.id.emojiarts_tab_5_gesture);
        tabViews[6] = contentView.findViewById(R.id.emojiarts_tab_6_greetings);
        tabViews[7] = contentView.findViewById(R.id.emojiarts_tab_7_heart);
        tabViews[8] = contentView.findViewById(R.id.emojiarts_tab_8_kiss);
        tabViews[9] = contentView.findViewById(R.id.emojiarts_tab_9_life);
        tabViews[10] = contentView.findViewById(R.id.emojiarts_tab_10_mood);
        tabViews[11] = contentView.findViewById(R.id.emojiarts_tab_11_myart1);
        tabViews[12] = contentView.findViewById(R.id.emojiarts_tab_12_myart2);
        tabViews[13] = contentView.findViewById(R.id.emojiarts_tab_13_newyear);
        tabViews[14] = contentView.findViewById(R.id.emojiarts_tab_14_pet);
        tabViews[15] = contentView.findViewById(R.id.emojiarts_tab_15_thanks);
        tabViews[16] = contentView.findViewById(R.id.emojiarts_tab_16_valentine);
        tabViews[17] = contentView.findViewById(R.id.emojiarts_tab_17_weather);


        for (int i = 0; i < tabViews.length; i++) {

            final int page = i;
            // A tab only moves the pager. The highlight changes in onPageSelected when the pager
            // reports the new page.
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
        }
        // The pager's background uses the tab color.
        pager.setBackgroundColor(Color.parseColor(tabColor));

        ImageButton backspace = (ImageButton) contentView.findViewById(R.id.emojiarts_backspace);
        backspace.setColorFilter(Color.parseColor(iconColor));
        backspace.setBackgroundColor(Color.TRANSPARENT);

        // The singleton store also keeps the last selected page index.
        recents = RecentArtStore.getInstance(contentView.getContext());
        int page = recents.getPageIndex();


        // with no recent items, open the first category instead of the empty recents tab
        if (page == 0 && recents.size() == 0) {
            page = 1;
        }
        // Page 0 is highlighted by calling onPageSelected directly. Other pages are set without
        // animation, and the pager reports the change to the listener registered above. For
        // example, a stored index of 5 opens the greetings page.
        if (page == 0) {
            onPageSelected(page);
        } else {
            pager.setCurrentItem(page, false);
        }
        return contentView;
    }

    public View getContentRoot() {
        return contentView;
    }


    public void setSize(int w, int h) {
        setWidth(w);
        setHeight(h);
    }


    @Override
    public void onEmojiSelected(Context ctx, String emojiCode) {
        EmojiPagerAdapter adapter = (EmojiPagerAdapter) pager.getAdapter();
        // Taps from any page are recorded through the single recents page, which moves the string
        // to the front of the store.
        RecentArtPage recentsPage = adapter.findRecentPage();

        recentsPage.onEmojiSelected(ctx, emojiCode);
    }

    /**
     * Pages build their views up front, so this adapter only attaches and detaches those views.
     */
    private static class EmojiPagerAdapter extends PagerAdapter {
        private List<FenmeNexGridPage> pages;


        public EmojiPagerAdapter(List<FenmeNexGridPage> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The key object returned is the view itself, which is why isViewFromObject compares
            // by identity.
            View v = pages.get(position).view;

            container.addView(v, 0);


            return v;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The page object and its grid stay alive for reuse.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return object == view;
        }

        public RecentArtPage findRecentPage() {
            for (FenmeNexGridPage page : pages) {
                if (page instanceof RecentArtPage) return (RecentArtPage) page;
            }
            return null;
        }
    }


    public void setListener(FenmeNexGridPage.OnFenmeNexListener listener) {

        this.listener = listener;
    }

    public void setPopupCallback(PopupCallback callback) {

        this.callback = callback;
    }

    /**
     * Nothing happens until a content view exists. The current pager item is read before the
     * rebuild because buildContentView creates a new pager.
     */
    public void reload(boolean useRecents) {
        if (contentView != null) {
            pagerAdapterHolder = null;
            savedPage = pager.getCurrentItem();

            // dismiss also saves the recent list to preferences.
            this.dismiss();
            this.useRecents = useRecents;
            this.setContentView(buildContentView());
            // Highlights the restored tab directly, since onPageSelected returns early when
            // currentPage already equals savedPage. currentPage keeps its value through the
            // rebuild.
            tabViews[savedPage].setSelected(true);
            pager.setCurrentItem(savedPage);
            onPageSelected(savedPage);

            // The popup is shown at once only when isReady is true. Otherwise showWhenReady
            // records a pending show.
            if (this.isShowing() == false) {
                if (this.isReady()) {
                    show();
                } else {
                    this.showWhenReady();
                }
            }
        }
    }

    public void show() {
        // Shown at the bottom of the window that holds the anchor view, with no offset.
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    public void showWhenReady() {
        if (this.isReady()) {
            this.show();
        } else {
            this.pendingShow = true;
        }
    }

    public Boolean isReady() {
        return this.readyToShow;
    }

    @Override
    public void dismiss() {
        // Each dismissal writes the recent list to preferences.
        super.dismiss();

        RecentArtStore.getInstance(context).save();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int page) {
        // Repeated reports for the page that is already current do nothing, including the recents
        // tab.
        if (currentPage == page) return;
        switch (page) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
                // Deselects the previous tab only when currentPage holds a real index, which skips
                // the initial -1.
                if (currentPage >= 0 && currentPage < tabViews.length)
                    tabViews[currentPage].setSelected(false);
                tabViews[page].setSelected(true);
                this.currentPage = page;
                // Stores the page so the next build reopens it. For example, leaving the user on
                // page 3 stores 3, and a later buildContentView calls setCurrentItem(3).
                recents.setPageIndex(page);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
