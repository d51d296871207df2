/*
 * Describes sticker categories for the editor and builds two fixed sets of them: one from the
 * women method and one from the men method, each a list of five entries. Each entry holds display
 * resources, texts, a folder path, and its stickers in two forms: a list for callers and an array
 * that travels through a Parcel. The static builders create one sticker per path, then give every
 * category fresh copies, so no sticker object is shared between entries. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package oreo.player.photo.org.editor.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import oreo.player.photo.org.editor.R;

public class CategoryItemEntity implements Parcelable {
    private int drawableIcon;
    private String title;
    private String description;
    private int colorBackgroundRes;
    private String folderName;
    private int editorNameRes;
    private int editorImageRes;
    /**
     * Sticker list returned by getListStickers; both constructors keep arrayStickers in step with
     * it, but setListStickers changes only this field.
     */
    private ArrayList<StickerItemEntity> listStickers;
    /**
     * Array form of the stickers and the only form writeToParcel sends; it is taken once from the
     * list in the constructor.
     */
    private StickerItemEntity[] arrayStickers;

    /**
     * Builds a new, empty list on each call; no categories are added.
     */
    public static ArrayList<CategoryItemEntity> getListCategories() {
        ArrayList<CategoryItemEntity> listCategories = new ArrayList<>();
        return listCategories;
    }

    public static ArrayList<CategoryItemEntity> getListCategoriesForWomen() {
        ArrayList<CategoryItemEntity> listCategories = new ArrayList<>();
        // One template per sticker folder path; each category below receives copy() results rather
        // than these objects, so changing a sticker in one category leaves the others untouched.
        StickerItemEntity stickerItemCrown = new StickerItemEntity("sticker/crown");
        StickerItemEntity stickerItemEarrings = new StickerItemEntity("sticker/earrings");
        StickerItemEntity stickerItemEmotionalCrown = new StickerItemEntity("sticker/emotional");
        StickerItemEntity stickerItemEyebrow = new StickerItemEntity("sticker/eyebrow");
        StickerItemEntity stickerItemEyelash = new StickerItemEntity("sticker/eyelash");
        StickerItemEntity stickerItemEyeshadow = new StickerItemEntity("sticker/eyeshadow");
        StickerItemEntity stickerItemSalon = new StickerItemEntity("sticker/salon_women");
        StickerItemEntity stickerItemSunglassesWomen = new StickerItemEntity("sticker/sunglasses");
        StickerItemEntity stickerItemText = new StickerItemEntity("sticker/text");
        StickerItemEntity stickerItemPeaceCrown = new StickerItemEntity("sticker/normal");

        //add category 1
        listCategories.add(new CategoryItemEntity(R.drawable.crown, "Crown", "Love",
                R.color.md_green_300, "sticker/crown",
                R.string.crown, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemCrown.copy(), stickerItemEarrings.copy(),
                        stickerItemEyebrow.copy(), stickerItemEyelash.copy(),
                        stickerItemEyeshadow.copy(), stickerItemSalon.copy(),
                        stickerItemSunglassesWomen.copy(), stickerItemText.copy(),
                        stickerItemPeaceCrown.copy(), stickerItemEmotionalCrown.copy()))));

        //add category 2
        listCategories.add(new CategoryItemEntity(R.drawable.earrings, "Earrings", "Stickers",
                R.color.md_brown_200, "sticker/earrings",
                R.string.earrings, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemEarrings.copy(), stickerItemCrown.copy(),
                        stickerItemEyebrow.copy(), stickerItemEyelash.copy(),
                        stickerItemEyeshadow.copy(), stickerItemSalon.copy(),
                        stickerItemSunglassesWomen.copy(), stickerItemText.copy(),
                        stickerItemPeaceCrown.copy(), stickerItemEmotionalCrown.copy()))));

        //add category 3
        listCategories.add(new CategoryItemEntity(R.drawable.eyebrow, "Eyebrow", "Stickers",
                R.color.md_red_300, "sticker/earrings",
                R.string.eyebrow, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemEyebrow.copy(), stickerItemEarrings.copy(),
                        stickerItemCrown.copy(), stickerItemEyelash.copy(),
                        stickerItemEyeshadow.copy(), stickerItemSalon.copy(),
                        stickerItemSunglassesWomen.copy(), stickerItemText.copy(),
                        stickerItemPeaceCrown.copy(), stickerItemEmotionalCrown.copy()))));

        //add category 4
        listCategories.add(new CategoryItemEntity(R.drawable.salon, "Salon", "Pocket",
                R.color.md_red_100, "sticker/earrings",
                R.string.salon, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemSalon.copy(), stickerItemEyebrow.copy(),
                        stickerItemEarrings.copy(), stickerItemCrown.copy(),
                        stickerItemEyelash.copy(), stickerItemEyeshadow.copy(),
                        stickerItemSunglassesWomen.copy(), stickerItemText.copy(),
                        stickerItemPeaceCrown.copy(), stickerItemEmotionalCrown.copy()))));

        //add category 5
        listCategories.add(new CategoryItemEntity(R.drawable.sunglasses_women, "Sunglasses", "Effects",
                R.color.md_red_100, "sticker/earrings",
                R.string.sunglasses, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemSunglassesWomen.copy(), stickerItemSalon.copy(),
                        stickerItemEyebrow.copy(), stickerItemEarrings.copy(),
                        stickerItemCrown.copy(), stickerItemEyelash.copy(),
                        stickerItemEyeshadow.copy(), stickerItemText.copy(),
                        stickerItemPeaceCrown.copy(), stickerItemEmotionalCrown.copy()))));

        // Returns five categories, each listing all ten women's sticker paths, with the category's
        // own sticker placed first and the rest reordered after it.
        return listCategories;
    }

    public static ArrayList<CategoryItemEntity> getListCategoriesForMen() {
        ArrayList<CategoryItemEntity> listCategories = new ArrayList<>();
        // Five men's sticker templates; as with the women's set, categories receive copies, not
        // these objects.
        StickerItemEntity stickerItemBeard = new StickerItemEntity("sticker/beard");
        StickerItemEntity stickerItemHair = new StickerItemEntity("sticker/hairstyle_men");
        StickerItemEntity stickerItemTattoo = new StickerItemEntity("sticker/tattoo");
        StickerItemEntity stickerItemSixPack = new StickerItemEntity("sticker/six_pack");
        StickerItemEntity stickerItemSunglassesMen = new StickerItemEntity("sticker/sunglasses_men");

        //add category 1
        listCategories.add(new CategoryItemEntity(R.drawable.theme1, "Beard", "Photo Editor",
                R.color.md_blue_700, "sticker/beard",
                R.string.beard, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemBeard.copy(), stickerItemHair.copy(),
                        stickerItemTattoo.copy(), stickerItemSixPack.copy()))));

        //add category 2
        listCategories.add(new CategoryItemEntity(R.drawable.hairstyle_men, "Hairstyle", "Men",
                R.color.md_light_blue_500, "sticker/beard",
                R.string.hair, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemHair.copy(), stickerItemBeard.copy(),
                        stickerItemTattoo.copy(), stickerItemSixPack.copy(), stickerItemSunglassesMen.copy()))));

        //add category 3
        listCategories.add(new CategoryItemEntity(R.drawable.tattoo_men, "Tattoo", "Effect",
                R.color.md_brown_300, "sticker/beard",
                R.string.tattoo, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemTattoo.copy(), stickerItemHair.copy(),
                        stickerItemBeard.copy(), stickerItemSixPack.copy(), stickerItemSunglassesMen.copy()))));

        //add category 4
        listCategories.add(new CategoryItemEntity(R.drawable.sixpack_men, "Six Pack", "Effect",
                R.color.md_lime_600, "sticker/beard",
                R.string.six_pack, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemSixPack.copy(), stickerItemTattoo.copy(),
                        stickerItemHair.copy(), stickerItemBeard.copy(), stickerItemSunglassesMen.copy()))));

        //add category 5
        listCategories.add(new CategoryItemEntity(R.drawable.sunglasses_men, "Sunglasses", "Effect",
                R.color.md_teal_500, "sticker/sunglasses_men",
                R.string.sunglasses, R.drawable.imgly_icon_tool_sticker,
                new ArrayList<StickerItemEntity>(Arrays.asList(
                        stickerItemSunglassesMen.copy(), stickerItemSixPack.copy(),
                        stickerItemTattoo.copy(), stickerItemHair.copy(), stickerItemBeard.copy()))));

        // Returns five categories: the first lists four stickers without the men's sunglasses, and
        // the other four list all five, each starting with its own sticker.
        return listCategories;
    }

    /**
     * listStickers must not be null because it is turned into an array here; the list itself is
     * stored, not copied, so later changes to it reach getListStickers but not arrayStickers.
     */
    public CategoryItemEntity(int drawableIcon, String title, String description, int colorBackgroundRes, String folderName,
                              int editorNameRes, int editorImageRes, ArrayList<StickerItemEntity> listStickers) {
        this.drawableIcon = drawableIcon;
        this.title = title;
        this.description = description;
        this.colorBackgroundRes = colorBackgroundRes;
        this.folderName = folderName;
        this.editorImageRes = editorImageRes;
        this.editorNameRes = editorNameRes;
        this.listStickers = listStickers;
        // toArray with a zero-length array allocates a correctly sized StickerItemEntity array;
        // for example, a four-sticker list gives a length-4 array.
        this.arrayStickers = listStickers.toArray(new StickerItemEntity[0]);

    }

    public ArrayList<StickerItemEntity> getListStickers() {
        return listStickers;
    }

    /**
     * Replaces only the list; arrayStickers keeps the constructor's snapshot, so writeToParcel
     * still sends the earlier stickers.
     */
    public void setListStickers(ArrayList<StickerItemEntity> listStickers) {
        this.listStickers = listStickers;
    }

    public int getEditorImageRes() {
        return editorImageRes;
    }

    public void setEditorImageRes(int editorImageRes) {
        this.editorImageRes = editorImageRes;
    }

    public int getEditorNameRes() {
        return editorNameRes;
    }

    public void setEditorNameRes(int editorNameRes) {
        this.editorNameRes = editorNameRes;
    }

    public int getColorBackgroundRes() {
        return colorBackgroundRes;
    }

    public void setColorBackgroundRes(int colorBackgroundRes) {
        this.colorBackgroundRes = colorBackgroundRes;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Leaves every field at its default; arrayStickers stays null, so parceling writes a null
     * array and the receiving side keeps listStickers null.
     */
    public CategoryItemEntity() {
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is drawableIcon, title, description, colorBackgroundRes, folderName,
        // editorNameRes, editorImageRes, then the sticker array; the Parcel constructor reads in
        // this same order, so a new field must be added at the same position in both.
        dest.writeInt(this.drawableIcon);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.colorBackgroundRes);
        dest.writeString(this.folderName);
        dest.writeInt(this.editorNameRes);
        dest.writeInt(this.editorImageRes);
        // Each StickerItemEntity is written as its class name followed by its own writeToParcel
        // data, so the reader can rebuild it with the given class loader.
        dest.writeParcelableArray(this.arrayStickers, flags);
    }

    /**
     * Rebuilds an entity from a Parcel written by writeToParcel; reading out of order would shift
     * every later value into the wrong field.
     */
    protected CategoryItemEntity(Parcel in) {
        this.drawableIcon = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.colorBackgroundRes = in.readInt();
        this.folderName = in.readString();
        this.editorNameRes = in.readInt();
        this.editorImageRes = in.readInt();

        // The class loader lets the Parcel find StickerItemEntity.CREATOR; a null result comes
        // from the null array written by an entity built with the no-argument constructor.
        Parcelable[] simpleList = in.readParcelableArray(StickerItemEntity.class.getClassLoader());
        if (simpleList != null) {
            // readParcelableArray returns a Parcelable[], which cannot be cast to
            // StickerItemEntity[]; Arrays.copyOf with the target array class makes a typed array
            // of the same length.
            this.arrayStickers = Arrays.copyOf(simpleList, simpleList.length, StickerItemEntity[].class);
            // A new ArrayList holds the array contents, so the list can grow without touching
            // arrayStickers.
            this.listStickers = new ArrayList<>(Arrays.asList(this.arrayStickers));
        }
    }

    /**
     * Used by the Android framework to recreate entities, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<CategoryItemEntity> CREATOR = new Parcelable.Creator<CategoryItemEntity>() {
        @Override
        public CategoryItemEntity createFromParcel(Parcel source) {
            return new CategoryItemEntity(source);
        }

        @Override
        public CategoryItemEntity[] newArray(int size) {
            return new CategoryItemEntity[size];
        }
    };
}
