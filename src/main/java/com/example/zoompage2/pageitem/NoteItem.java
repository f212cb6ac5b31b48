package com.example.zoompage2.pageitem;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * a note on a page: "text" or "voice_custom" added by the user at a relative position (0 to 1),
 * "voice_auto" or "video_auto" given by the book at a position on a page image 1024 wide
 * message holds the text, or the media file
 */
public class NoteItem extends PageItem implements Parcelable {
    public float x;
    public float y;
    public String type;
    public String message;

    /**
     * An empty note on page 0, for setting its fields afterwards.
     */
    public NoteItem() {
        super(0);
    }

    public NoteItem(int pageNum, float x, float y, String type, String message) {
        super(pageNum);
        this.x = x;
        this.y = y;
        this.type = type;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order (pageNum, x, y, type, message) must match the read order in
        // createFromParcel.
        parcel.writeInt(pageNum);
        parcel.writeFloat(x);
        parcel.writeFloat(y);
        parcel.writeString(type);
        parcel.writeString(message);
    }

    public static final Creator<NoteItem> CREATOR = new Creator<NoteItem>() {
        @Override
        public NoteItem createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order.
            return new NoteItem(parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readString(), parcel.readString());
        }

        @Override
        public NoteItem[] newArray(int size) {
            return new NoteItem[size];
        }
    };
}
