/*
 * Product record that crosses screens as a Parcelable. writeToParcel writes its five values, and
 * CREATOR reads them back in the same order into a new instance.
 */
package com.zentevo.phonetribe.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/** An ordered product passed to the renew screen: picture, name, count, description and monthly rent. */
public class OrderItemEntity implements Parcelable {
    private String imgUrl;
    private String name;
    private String num;
    private String description;
    private double left;

    public String getImgUrl() { return imgUrl; }
    public String getName() { return name; }
    public String getNum() { return num; }
    public String getDescription() { return description; }
    public double getLeft() { return left; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in createFromParcel, since parcels hold no field
        // names; swapping two strings would silently swap their values.
        dest.writeString(imgUrl);
        dest.writeString(name);
        dest.writeString(num);
        dest.writeString(description);
        dest.writeDouble(left);
    }

    /**
     * Android finds the unparceling factory by this public static field, which must be named
     * CREATOR.
     */
    public static final Creator<OrderItemEntity> CREATOR = new Creator<OrderItemEntity>() {
        @Override
        public OrderItemEntity createFromParcel(Parcel in) {
            // The implicit no-arg constructor is used, and the private fields can be set here
            // because CREATOR sits inside the class.
            OrderItemEntity e = new OrderItemEntity();
            e.imgUrl = in.readString();
            e.name = in.readString();
            e.num = in.readString();
            e.description = in.readString();
            e.left = in.readDouble();
            return e;
        }

        @Override
        public OrderItemEntity[] newArray(int size) { return new OrderItemEntity[size]; }
    };
}
