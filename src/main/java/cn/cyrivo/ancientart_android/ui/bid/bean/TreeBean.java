/*
 * Holds one node of a title/subtitle tree: a type flag (trunk 0 or leaf 1), an expanded flag, two
 * extra strings and a list of child nodes. It can be passed through an Android Parcel, and
 * writeToParcel and the Parcel constructor use one shared field order so that children are written
 * and rebuilt recursively.
 */
package cn.cyrivo.ancientart_android.ui.bid.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TreeBean implements Parcelable {

    public static final int TYPE_TRUNK = 0;
    public static final int TYPE_LEAF = 1;

    private String title;
    private String subtitle;
    private List<TreeBean> children;

    String tag;
    String extra;
    /**
     * Defaults to TYPE_TRUNK; setType accepts any int, so nothing here keeps the value at 0 or 1.
     */
    public int type = 0;//trunk = 0,leaf =1

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TreeBean> getChildren() {
        return children;
    }

    public void setChildren(List<TreeBean> children) {
        this.children = children;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    private boolean expand = false;//default false

    public static int getTrunkType() {
        return TYPE_TRUNK;
    }

    public static int getLeafType() {
        return TYPE_LEAF;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here (type, expand, title, subtitle, children, tag, extra) must match
        // the reads in the Parcel constructor exactly; reordering either side shifts every later
        // field.
        dest.writeInt(this.type);
        // expand travels as one byte, true as 1 and false as 0; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeList(this.children);
        dest.writeString(this.tag);
        dest.writeString(this.extra);
    }

    public TreeBean() {
    }

    protected TreeBean(Parcel in) {
        this.type = in.readInt();
        this.expand = in.readByte() != 0;
        this.title = in.readString();
        this.subtitle = in.readString();
        // readArrayList needs TreeBean's class loader to rebuild each child through CREATOR, so
        // nested subtrees come back recursively.
        this.children = in.readArrayList(TreeBean.class.getClassLoader());
        this.tag = in.readString();
        this.extra = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild TreeBean instances and arrays when reading a Parcel.
     */
    public static final Creator<TreeBean> CREATOR = new Creator<TreeBean>() {
        @Override
        public TreeBean createFromParcel(Parcel source) {
            return new TreeBean(source);
        }

        @Override
        public TreeBean[] newArray(int size) {
            return new TreeBean[size];
        }
    };
}
