package oreo.player.photo.org.editor.usecase;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Sets up a screen's RecyclerView from its RecyclerInterface: the layout manager, pull to refresh
 * when the screen has a SwipeRefreshLayout, and a loadMore call each time the list's end is
 * scrolled into view.
 */
public class ViewRecyclerUseCase {

    public static void setUp(final RecyclerInterface recyclerInterface) {
        final LinearLayoutManager layoutManager = recyclerInterface.getRvLayoutManager();
        RecyclerView recyclerView = recyclerInterface.getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);

        SwipeRefreshLayout swipeRefreshLayout = recyclerInterface.getSwipeRefreshLayout();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(recyclerInterface::doRefresh);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int page = 1;
            private int countAtLastPage = 0;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int count = layoutManager.getItemCount();
                // Asks once per list size: the next call waits until the list has grown.
                if ((dx != 0 || dy != 0) && count > countAtLastPage
                        && layoutManager.findLastVisibleItemPosition() >= count - 1) {
                    countAtLastPage = count;
                    page++;
                    recyclerInterface.loadMore(page);
                }
            }
        });
    }

    public interface RecyclerInterface {
        void doRefresh();

        void loadMore(int currentPage);

        RecyclerView getRecyclerView();

        LinearLayoutManager getRvLayoutManager();

        SwipeRefreshLayout getSwipeRefreshLayout();

        Context getContext();

        boolean isToolbarCollapse();
    }
}
