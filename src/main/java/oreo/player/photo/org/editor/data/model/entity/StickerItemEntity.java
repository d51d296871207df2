/*
 * Holds one sticker folder path and carries it through a Parcel as a single string; copy gives a
 * separate object with the same path.
 */
package oreo.player.photo.org.editor.data.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StickerItemEntity implements Parcelable {
    private String filePath;

    public StickerItemEntity(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Makes an independent entity with the same path, so a later setFilePath call on either object
     * does not affect the other.
     */
    public StickerItemEntity copy() {
        return new StickerItemEntity(this.filePath);
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filePath);
    }

    /**
     * Reads the one string written by writeToParcel.
     */
    protected StickerItemEntity(Parcel in) {
        this.filePath = in.readString();
    }

    public static final Parcelable.Creator<StickerItemEntity> CREATOR = new Parcelable.Creator<StickerItemEntity>() {
        @Override
        public StickerItemEntity createFromParcel(Parcel source) {
            return new StickerItemEntity(source);
        }

        @Override
        public StickerItemEntity[] newArray(int size) {
            return new StickerItemEntity[size];
        }
    };
}
