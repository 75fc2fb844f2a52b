package com.allavex.qiantumei.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

/**
 * The pictures of a quick DIY result (id of the work and its page urls). Parcelable because it
 * goes to the display fragment in a Bundle.
 */
public class TargetPicBean extends BaseBean implements Parcelable {
    private int id;
    private List<String> pic;

    public TargetPicBean() {
    }

    protected TargetPicBean(Parcel in) {
        id = in.readInt();
        pic = in.createStringArrayList();
    }

    public static final Creator<TargetPicBean> CREATOR = new Creator<TargetPicBean>() {
        @Override
        public TargetPicBean createFromParcel(Parcel in) {
            return new TargetPicBean(in);
        }

        @Override
        public TargetPicBean[] newArray(int size) {
            return new TargetPicBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeStringList(pic);
    }

    public int getId() {
        return id;
    }

    public List<String> getPic() {
        return pic;
    }
}
