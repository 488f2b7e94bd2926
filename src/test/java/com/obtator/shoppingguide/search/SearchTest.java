/*
 * Robolectric tests of the search screen against an ApiServerRule serving search-data.json. The
 * helpers start the activity with or without a "keyword" extra, read tag or list texts and goods
 * titles, set the clipboard and click a child by index. The tests cover hot and category tags,
 * history order and clearing, prefix suggestions, whole-site results and the clipboard-keyword
 * dialog. Checks that depend on server data poll with waitFor before asserting.
 */
package com.obtator.shoppingguide.search;

import static com.obtator.shoppingguide.ApiServerRule.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app404188.R;
import com.obtator.shoppingguide.ApiServerRule;
import com.obtator.shoppingguide.adapter.GoodsListAdapter;
import com.obtator.shoppingguide.ui.activity.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ApiServerRule api = new ApiServerRule("search-data.json");

    private static ActivityController<SearchActivity> start(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        // A keyword is added as the "keyword" extra only when it is non-null, so start(null) opens
        // the plain search page with no extra at all.
        return Robolectric.buildActivity(SearchActivity.class, keyword == null ? intent
                : intent.putExtra("keyword", keyword)).setup();
    }

    /** Texts of a tag layout's tags, or a list's items. */
    private static List<String> texts(Activity a, int id) {
        List<String> texts = new ArrayList<>();
        View v = a.findViewById(id);
        // The two loops exclude each other. A ListView yields its adapter items, which must be
        // Strings. Any other view is read as a ViewGroup whose children are TextViews.
        for (int i = 0; v instanceof ListView && i < ((ListView) v).getCount(); i++) {
            texts.add((String) ((ListView) v).getItemAtPosition(i));
        }
        for (int i = 0; !(v instanceof ListView) && i < ((ViewGroup) v).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) v).getChildAt(i)).getText().toString());
        }
        return texts;
    }

    private static List<String> goods(Activity a) {
        GoodsListAdapter adapter = (GoodsListAdapter) ((com.obtator.shoppingguide.ui.widget.BetterRecyclerView)
                a.findViewById(R.id.recycler_search_goods)).getAdapter();
        List<String> titles = new ArrayList<>();
        // A recycler with no adapter yet gives an empty list, so waitFor can keep polling goods
        // before the first results are bound.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    private static void clip(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
    }

    private static void click(Activity a, int id, int child) {
        ((ViewGroup) a.findViewById(id)).getChildAt(child).performClick();
    }

    @Test
    public void searchPageShowsTagsAndATagOpensTheGoodsOfItsKeyword() throws Exception {
        Activity a = start(null).get();
        waitFor(() -> texts(a, R.id.flowlayout_search_hot).equals(asList("碎花", "活动")));
        assertEquals(asList("吃的"), texts(a, R.id.flowlayout_search_category));
        // Clicking the first hot tag must record it in history and start a new search activity
        // that carries it as the "keyword" extra.
        click(a, R.id.flowlayout_search_hot, 0);
        assertEquals(asList("碎花"), texts(a, R.id.flowlayout_search_history));
        assertEquals("碎花", shadowOf(a).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void wholeSiteSearchShowsGoodsOfItsKeywordThenOfTheClipboardKeyword() throws Exception {
        // The clipboard is filled before the activity starts, so its text is what the dialog
        // offers when the page opens with keyword "碎花".
        clip("坚果");
        Activity a = start("碎花").get();
        waitFor(() -> goods(a).equals(asList("碎花裙", "碎花衬衫")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // trim() lets the dialog message carry surrounding whitespace and still match.
        assertEquals("坚果", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString().trim());
        // Accepting the dialog replaces the search with the clipboard keyword, which both the
        // goods list and the keyword title must then show.
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        waitFor(() -> goods(a).equals(asList("坚果")));
        assertEquals("坚果", ((TextView) a.findViewById(R.id.tv_search_keyword)).getText().toString());
        ((EditText) a.findViewById(R.id.edt_search_keyword)).setText("裙");
        // The whole-site button searches the typed text; with "裙" the expected goods are just
        // "碎花裙".
        a.findViewById(R.id.linear_right_icon_search_all).performClick();
        waitFor(() -> goods(a).equals(asList("碎花裙")));
    }

    @Test
    public void clipboardKeywordIsOfferedOnceAndCancelCloses() throws Exception {
        clip("坚果");
        ActivityController<SearchActivity> c = start("碎花");
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btn_dialog_negative).performClick();
        assertFalse(first.isShowing());
        // With the clipboard unchanged, a pause and resume must not open another dialog, so the
        // latest dialog is still the dismissed one.
        c.pause().resume();
        assertEquals(first, ShadowDialog.getLatestDialog());
        clip("裙");
        // A different clipboard text makes the next resume show a fresh dialog.
        c.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAndClears() throws Exception {
        Activity a = start(null).get();
        EditText input = (EditText) a.findViewById(R.id.edt_search_keyword);
        input.setText("碎花");
        // One search goes through the button and one through the keyboard search action, so both
        // paths must record history.
        a.findViewById(R.id.linear_right_icon_search).performClick();
        input.setText("坚果");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // History is newest first, [坚果, 碎花], so child 1 is 碎花. Clicking it moves it to the front
        // without a second copy, giving [碎花, 坚果].
        click(a, R.id.flowlayout_search_history, 1);
        assertEquals(asList("碎花", "坚果"), texts(a, R.id.flowlayout_search_history));
        a.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(0, texts(a, R.id.flowlayout_search_history).size());
    }

    @Test
    public void suggestionsFollowThePrefixAndHideWhenInputEmpty() throws Exception {
        Activity a = start(null).get();
        View overlay = a.findViewById(R.id.layout_search_word_relative);
        ((EditText) a.findViewById(R.id.edt_search_keyword)).setText("碎花衬");
        // The overlay appears only once suggestions for the typed prefix have arrived, hence the
        // poll.
        waitFor(() -> overlay.getVisibility() == View.VISIBLE);
        assertEquals(asList("碎花衬衫"), texts(a, R.id.list_relative_search_word));
        ((ListView) a.findViewById(R.id.list_relative_search_word)).performItemClick(null, 0, 0);
        assertEquals(asList("碎花衬衫"), texts(a, R.id.flowlayout_search_history));
        ((EditText) a.findViewById(R.id.edt_search_keyword)).setText("");
        // Emptying the input must hide the overlay at once, with no waiting.
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void hotWordWithActOtherThanOneDoesNothing() throws Exception {
        Activity a = start(null).get();
        waitFor(() -> texts(a, R.id.flowlayout_search_hot).size() == 2);
        // The second hot tag is clicked once both are shown; the expected effect is none, checked
        // both as no started activity and as empty history.
        click(a, R.id.flowlayout_search_hot, 1);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, texts(a, R.id.flowlayout_search_history).size());
    }
}
