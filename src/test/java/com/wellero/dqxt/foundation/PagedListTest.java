/*
 * Runs the shared list helpers inside a bare Robolectric activity, and every test must call
 * showList first, because list and adapter stay null until it runs. showList wraps the shared rows
 * list in a one-text-row adapter, hands both to RecyclerViewInit and draws a frame. The first test
 * covers the empty placeholder and click positions. The second drives PageListHelper with pages
 * parsed from JSON and records each page number it asks for.
 */
package com.wellero.dqxt.foundation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnora.common.base.irecyclerview.IRecyclerView;
import com.alnora.common.base.irecyclerview.widget.footer.LoadMoreFooterView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellero.dqxt.AppTestCase;
import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.PageBean;
import com.wellero.dqxt.entity.type.PlaceHolderType;
import com.wellero.dqxt.helper.recyclerview.BaseRecyclerAdapter;
import com.wellero.dqxt.helper.recyclerview.IViewHolder;
import com.wellero.dqxt.helper.recyclerview.PageListHelper;
import com.wellero.dqxt.helper.recyclerview.RecyclerViewInit;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The list rules the paged screens rest on: an empty list shows its placeholder, a row click
 * reports the row's place in the data (not counting the refresh header), and paging stops at the
 * last page.
 */
public class PagedListTest extends AppTestCase {

    /** One text row per string, clicks go through the adapter. */
    static class Rows extends BaseRecyclerAdapter<String> {
        /**
         * Setting the status to NO_RESULE makes the adapter show the no-result placeholder while
         * the data is empty, which the first test relies on.
         */
        Rows(Context context, List<String> datas) {
            super(context, datas);
            status = PlaceHolderType.NO_RESULE;
        }

        @Override
        public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A holder built by the base class is used as it is; a plain text row is made for a
            // data item only when it returns null.
            IViewHolder holder = super.onCreateViewHolder(parent, viewType);
            if (holder != null) {
                return holder;
            }
            TextView row = new TextView(parent.getContext());
            // The id lets setData find the view through setText(android.R.id.text1, ...).
            row.setId(android.R.id.text1);
            // Routing the click to the adapter is what lets setOnItemClickListener report a
            // position.
            row.setOnClickListener(this);
            return new IViewHolder<String>(row) {
                @Override
                public void setData(String data) {
                    setText(android.R.id.text1, data);
                }
            };
        }
    }

    /**
     * Starts empty and is the same list instance the adapter receives in showList.
     */
    private final List<String> rows = new ArrayList<>();
    private IRecyclerView list;
    private Rows adapter;

    private void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new IRecyclerView(activity);
        adapter = new Rows(activity, rows);
        RecyclerViewInit.init(activity, list, adapter);
        activity.setContentView(list);
        frame();
    }

    private static PageBean<String> page(int pageNum, int pages, String... result) {
        // Going through Gson fills the bean the way a parsed response would. total is pages times
        // the page size of 2, so page(1, 2, "a", "b") gives result [a, b], total 4, pageNum 1,
        // pages 2.
        String json = "{\"result\":" + new Gson().toJson(result) + ",\"total\":" + (pages * 2)
                + ",\"pageNum\":" + pageNum + ",\"pages\":" + pages + ",\"pageSize\":2}";
        // The anonymous TypeToken keeps the String type argument, so result parses as a list of
        // strings.
        return new Gson().fromJson(json, new TypeToken<PageBean<String>>() {}.getType());
    }

    @Test
    public void emptyListShowsPlaceholderAndClicksGiveDataPositions() {
        showList();
        // With no data, the single item is the placeholder row.
        assertEquals(1, adapter.getItemCount());
        assertTrue(text(list).contains(list.getContext().getString(R.string.placeholder_no_result)));

        // A one-element array lets the lambda store the position.
        int[] clicked = {-1};
        adapter.setOnItemClickListener((view, position) -> clicked[0] = position);
        adapter.replaceAll(java.util.Arrays.asList("a", "b", "c"));
        frame();
        assertEquals(3, adapter.getItemCount());
        tap(list, "b");
        // b is index 1 of a, b, c; an adapter position that counted the header would be larger.
        assertEquals(1, clicked[0]);
        // the list given to the adapter is the one the screens read on a click
        assertEquals("b", rows.get(clicked[0]));
    }

    @Test
    public void refreshLoadsFirstPageThenNextPagesUntilTheLast() {
        showList();
        List<Integer> asked = new ArrayList<>();
        PageListHelper helper = new PageListHelper(list);
        helper.setPageListListener(asked::add);
        // Starting the refresh in code triggers the same listener as a pull, and that listener
        // asks for page 1.
        list.setRefreshing(true);
        // the refresh callback follows once the header shows
        frame();
        assertEquals("[1]", asked.toString());

        // page 1 of 2 arrives the way the presenters hand it on; the short list asks for page 2
        PageBean<String> first = page(1, 2, "a", "b");
        helper.setPageBean(first);
        helper.stopLoading();
        adapter.addList(first.getResult());
        frame();
        assertEquals("[1, 2]", asked.toString());

        PageBean<String> last = page(2, 2, "c", "d");
        helper.setPageBean(last);
        helper.stopLoading();
        adapter.addList(last.getResult());
        frame();
        // With four rows the adapter counts 4, so this scrolls to 6, past header and footer. That
        // brings the footer into view, where a further page would be asked for if one remained.
        list.scrollToPosition(adapter.getItemCount() + 2);
        frame();
        assertEquals("[1, 2]", asked.toString());
        // Page 2 of 2 is the last, so the footer ends at THE_END instead of asking for page 3.
        assertEquals(LoadMoreFooterView.Status.THE_END, ((LoadMoreFooterView) list.getLoadMoreFooterView()).getStatus());
    }
}
