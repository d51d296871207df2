/*
 * Robolectric tests of several app parts. They cover image loading into ImglyImageResourceView,
 * the empty native ad widget, and the fonts of the custom text views. They also cover the overlay
 * time in shared preferences, ViewPagerUseCase, and a CategoryItemEntity parcel round trip. Each
 * test builds what it needs from the Robolectric application or from a freshly set up activity.
 */
package oreo.player.photo.org.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;

import ly.img.android.sdk.decoder.ImageSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import oreo.player.photo.org.editor.app.utils.TypefaceProvider;
import oreo.player.photo.org.editor.data.SharedPreferencesUtils;
import oreo.player.photo.org.editor.data.model.entity.CategoryItemEntity;
import oreo.player.photo.org.editor.data.model.entity.StickerItemEntity;
import oreo.player.photo.org.editor.usecase.AdmobNativeAdvancedUseCase;
import oreo.player.photo.org.editor.usecase.ViewPagerUseCase;
import oreo.player.photo.org.editor.view.widget.AdmobNativePlayViewWidget;
import oreo.player.photo.org.editor.view.widget.CustomEditTextView;
import oreo.player.photo.org.editor.view.widget.CustomTextView;
import oreo.player.photo.org.editor.view.widget.ImglyImageResourceView;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void imageResourceViewLoadsTheSourceFileThroughGlide() throws Exception {
        // setupActivity runs the activity through to resumed, so views placed in it are attached
        // to a window.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImglyImageResourceView view = new ImglyImageResourceView(activity);
        activity.setContentView(view);
        File file = new File(context.getCacheDir(), "sticker.png");
        // A small file in the cache folder gives the source a real file path.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        view.setImageSource(ImageSource.create(file));

        // The view's tag holds the image request the source started.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        // The request's private model field holds the uri the load was started from, which must
        // equal the file's uri.
        assertEquals(Uri.fromFile(file), model.get(request));
        // Waits for the load to put a drawable on the view.
        MainLooper.idleUntil(() -> view.getDrawable() != null);
        assertTrue(view.getDrawable() instanceof GlideBitmapDrawable);

        // A source given by a drawable resource has no uri: the resource is loaded instead.
        ImglyImageResourceView fromResource = new ImglyImageResourceView(activity);
        activity.setContentView(fromResource);
        // The constructor taking a uri and a resource id is not public, so reflection is needed to
        // build a source with a null uri.
        Constructor<ImageSource> source = ImageSource.class.getDeclaredConstructor(Uri.class, int.class);
        source.setAccessible(true);
        // The crown drawable is used as the resource.
        fromResource.setImageSource(source.newInstance(null, R.drawable.crown));
        MainLooper.idleUntil(() -> fromResource.getDrawable() != null);
        assertTrue(fromResource.getDrawable() instanceof GlideBitmapDrawable);
    }

    @Test
    public void nativeAdWidgetStaysEmptyAsNoAdFills() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdmobNativePlayViewWidget widget = new AdmobNativePlayViewWidget(activity);
        // Idling lets any work the widget posted to the main looper run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Empty title and call-to-action text show that no ad was bound to the widget.
        assertEquals("", ((TextView) widget.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("", ((TextView) widget.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        // The use case from getInstance is expected to hold no ad: haveData is false and
        // getAdmobData is null.
        AdmobNativeAdvancedUseCase cache = AdmobNativeAdvancedUseCase.getInstance(activity);
        assertFalse(cache.haveData());
        assertNull(cache.getAdmobData());
    }

    @Test
    public void customFontViewsUseTheNamedFontElseRobotoRegular() {
        // An attribute set with no fontName.
        AttributeSet noFont = Robolectric.buildAttributeSet().build();
        // assertSame holds because TypefaceProvider returns the cached instance for a name, so a
        // view that asked for Roboto-Regular got the same object.
        assertSame(TypefaceProvider.getTypeFace(context, "Roboto-Regular"),
                new CustomEditTextView(context, noFont).getTypeface());
        assertSame(TypefaceProvider.getTypeFace(context, "Roboto-Regular"),
                new CustomTextView(context, noFont).getTypeface());

        // A fontName naming a font that is not in assets.
        AttributeSet missingFont = Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, "Missing").build();
        try {
            new CustomTextView(context, missingFont);
            fail("fonts/Missing.ttf does not ship");
        } catch (RuntimeException e) {
            // The exception from loading the font names the asset path fonts/Missing.ttf that
            // TypefaceProvider built.
            assertTrue(e.getMessage(), e.getMessage().contains("fonts/Missing.ttf"));
        }
    }

    @Test
    public void overlayTimestampIsInitialisedOnceThenSet() {
        // Before any init, the stored value reads as 0.
        assertEquals(0, SharedPreferencesUtils.getLatestOverlay(context));
        long start = System.currentTimeMillis();
        SharedPreferencesUtils.initLatestOverlay(context);
        long initial = SharedPreferencesUtils.getLatestOverlay(context);
        // 13 hours ahead, in milliseconds.
        assertTrue(initial >= start + 13 * 60 * 60 * 1000L);
        // A second init finds a value already stored and leaves it unchanged.
        SharedPreferencesUtils.initLatestOverlay(context);
        assertEquals(initial, SharedPreferencesUtils.getLatestOverlay(context));

        long before = System.currentTimeMillis();
        // setLatestOverlay stores the current time, so the value lies between the times taken
        // before and after the call.
        SharedPreferencesUtils.setLatestOverlay(context);
        long set = SharedPreferencesUtils.getLatestOverlay(context);
        assertTrue(set >= before && set <= System.currentTimeMillis());
    }

    @Test
    public void pagerGetsAnAdapterFedByTheCaller() {
        // A FragmentActivity gives the support fragment manager that the adapter needs.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        final ViewPager pager = new ViewPager(activity);
        final Fragment[] pages = {new Fragment(), new Fragment()};
        ViewPagerUseCase.ViewPagerInterface caller = new ViewPagerUseCase.ViewPagerInterface() {
            @Override public Fragment getFragmentItemViewPager(int position) {
                return pages[position];
            }

            @Override public int getCountViewPager() {
                return pages.length;
            }

            @Override public ViewPager getViewPager() {
                return pager;
            }

            @Override public CharSequence getPageTitleViewPager(int position) {
                return "Page " + position;
            }
        };
        // setUp builds the adapter from the caller's count, pages and titles and puts it on the
        // caller's pager.
        ViewPagerUseCase.setUp(caller, activity.getSupportFragmentManager());

        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // The count, the page at position 1 and the title at position 0 come straight from the
        // interface above.
        assertEquals(2, adapter.getCount());
        assertSame(pages[1], adapter.getItem(1));
        assertEquals("Page 0", adapter.getPageTitle(0));
        assertSame(pager, caller.getViewPager());
    }

    @Test
    public void pagerIsRequired() {
        try {
            // Every getter returns null or 0 and the fragment manager is null, so setUp has no
            // pager to work on.
            ViewPagerUseCase.setUp(new ViewPagerUseCase.ViewPagerInterface() {
                @Override public Fragment getFragmentItemViewPager(int position) {
                    return null;
                }

                @Override public int getCountViewPager() {
                    return 0;
                }

                @Override public ViewPager getViewPager() {
                    return null;
                }

                @Override public CharSequence getPageTitleViewPager(int position) {
                    return null;
                }
            }, null);
            fail();
        } catch (RuntimeException e) {
            // The message names the missing pager.
            assertEquals("viewPager null", e.getMessage());
        }
    }

    @Test
    public void categoryComesBackWholeThroughAParcel() {
        // The first women's category is the crown.
        CategoryItemEntity crown = CategoryItemEntity.getListCategoriesForWomen().get(0);
        Parcel parcel = Parcel.obtain();
        crown.writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        CategoryItemEntity back = CategoryItemEntity.CREATOR.createFromParcel(parcel);
        // The parcel goes back to the pool once it has been read.
        parcel.recycle();

        assertEquals(crown.getDrawableIcon(), back.getDrawableIcon());
        // Title, description, folder and name resource are checked as literal values, while the
        // other fields are compared with the original.
        assertEquals("Crown", back.getTitle());
        assertEquals("Love", back.getDescription());
        assertEquals(crown.getColorBackgroundRes(), back.getColorBackgroundRes());
        assertEquals("sticker/crown", back.getFolderName());
        assertEquals(R.string.crown, back.getEditorNameRes());
        assertEquals(crown.getEditorImageRes(), back.getEditorImageRes());
        assertEquals(crown.getListStickers().size(), back.getListStickers().size());
        // Each sticker's file path must come back in the same position.
        for (int i = 0; i < crown.getListStickers().size(); i++) {
            StickerItemEntity sticker = back.getListStickers().get(i);
            assertEquals(crown.getListStickers().get(i).getFilePath(), sticker.getFilePath());
        }
    }
}
