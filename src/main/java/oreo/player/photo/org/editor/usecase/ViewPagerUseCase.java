/*
 * Attaches a FragmentStatePagerAdapter to the ViewPager supplied by a ViewPagerInterface, which
 * the adapter asks for page count, fragments and titles. setUp is the entry point: it throws a
 * RuntimeException when getViewPager returns null and otherwise sets the adapter. The adapter
 * holds the interface weakly, so once the host is collected it reports zero pages, null fragments
 * and empty titles. It also tracks the currently instantiated fragments by position for
 * getRegisteredFragment.
 */
package oreo.player.photo.org.editor.usecase;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Helper class that attaches a fragment pager adapter to a ViewPager.
 */
public class ViewPagerUseCase {

    public static void setUp(ViewPagerInterface vpi, FragmentManager fm) {
        new ViewPagerUseCase(vpi, fm);
    }

    /**
     * setUp discards this object, but the inner adapter keeps a reference to it for as long as the
     * ViewPager holds the adapter.
     */
    private ViewPagerUseCase(ViewPagerInterface vpi, FragmentManager fm) {
        ViewPager viewPager = vpi.getViewPager();
        if (viewPager == null) {
            throw new RuntimeException("viewPager null");
        }
        MyPagerAdapter adapter = new MyPagerAdapter(vpi, fm);
        viewPager.setAdapter(adapter);

    }

    public interface ViewPagerInterface {
        Fragment getFragmentItemViewPager(int position);

        int getCountViewPager();

        ViewPager getViewPager();

        CharSequence getPageTitleViewPager(int position);
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Weak, so the adapter, which the ViewPager keeps, does not keep the host alive.
         */
        private WeakReference<ViewPagerInterface> pagerInterface;
        /**
         * Holds only fragments between instantiateItem and destroyItem, keyed by position.
         */
        private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();
        public MyPagerAdapter(ViewPagerInterface pagerInterface, FragmentManager fm) {
            super(fm);
            this.pagerInterface = new WeakReference<ViewPagerInterface>(pagerInterface);
        }

        @Override
        public int getCount() {
            if (pagerInterface.get() != null) {
                return pagerInterface.get().getCountViewPager();
            } else
                return 0;
        }

        @Override
        public Fragment getItem(int position) {
            if (pagerInterface.get() != null) {
                return pagerInterface.get().getFragmentItemViewPager(position);
            } else
                return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may hand back an existing or restored fragment instead of calling
            // getItem, so registering here records the instance actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            registeredFragments.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (pagerInterface.get() != null) {
                return pagerInterface.get().getPageTitleViewPager(position);
            } else
                return "";
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            registeredFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Returns null for a position that is not currently instantiated.
         */
        public Fragment getRegisteredFragment(int position) {
            return registeredFragments.get(position);
        }

    }

}
