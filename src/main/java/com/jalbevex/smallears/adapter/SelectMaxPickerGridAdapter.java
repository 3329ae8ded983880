/*
 * Shows a grid of picked images for a choose-up-to-N screen, with an optional "add" cell kept as a
 * null entry at index 0 of mData and tracked by isAdded. setImages, setImagesUrls and addImages
 * fill the list and drop the null once the image limit is reached. getView sizes each cell from
 * the screen width, shows either the add cell or the image, and wires the close button to remove
 * the item and restore the add cell. getImages strips the add cell before handing the list back.
 */
package com.jalbevex.smallears.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.jalbevex.library.utils.DensityUtil;
import com.jalbevex.library.utils.ViewUtils;
import com.jalbevex.smallears.R;
import com.jalbevex.smallears.manager.GlideManager;
import com.jalbevex.smallears.widget.RadiuImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * SelectMaxPicker 列表
 */

public class SelectMaxPickerGridAdapter extends BaseAdapter {
    /**
     * Images shown in the grid, plus at most one null at index 0 that stands for the add cell.
     */
    private List<ImageItem> mData;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        /**
         * Called after the item is already removed from mData, with the position the row had when
         * it was last bound.
         */
        void onDelete(int position, ImageItem item);
    }

    private int maxImgCount;//允许选择图片最大数
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;

    private boolean isShowAdd = true;
    private boolean isCanClick = true;
    private boolean isShowDelete = true;
    private int columNum;
    /**
     * Pixels taken off the screen width before it is split among columNum columns.
     */
    private int desWidth;

    public boolean isShowAdd() {
        return isShowAdd;
    }

    /**
     * True while mData[0] is the null add cell; getImages relies on this to know whether to skip
     * index 0.
     */
    private boolean isAdded;

    public SelectMaxPickerGridAdapter(Context mContext, List<ImageItem> data, int maxImgCount,int columNum,int desWidth) {
        this.mData = new ArrayList<>();
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        this.columNum = columNum;
        this.desWidth = desWidth;
        setImages(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private int clickPosition;
    private int IMAGE_ITEM_ADD = -1;

    private int viewWidth;
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // Cell size is only computed here, when a view is first inflated; recycled views keep
            // the size they were given then.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_max_picture_layout, null);
            viewHolder = new ViewHolder();
            viewWidth = DensityUtil.getScreenWidth(mContext);
            viewHolder.iv_img = (RadiuImageView) view.findViewById(R.id.iv_photo);
            viewHolder.ivClose = (ImageView) view.findViewById(R.id.iv_close);
            viewHolder.flPicture = (FrameLayout) view.findViewById(R.id.fl_picture);
            viewHolder.flSelect = (FrameLayout) view.findViewById(R.id.fl_select);
            viewHolder.flSelectBg = (FrameLayout) view.findViewById(R.id.fl_select_bg);

            // Height keeps a 105:93 width-to-height ratio, with the factor rounded to two
            // decimals: with a 1080 screen, desWidth 60 and 4 columns, itemWidth is 255, 255/105
            // gives "2.43", and 2.43*93 truncates to 225.
            int itemWidth = (viewWidth-desWidth)/columNum;
            // A fixed "." separator, so Float.parseFloat reads the number in any locale.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
            String num = df.format(itemWidth/105f);//返回的是String类型
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.flSelect.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = (int)(Float.parseFloat(num)*93) ;

            FrameLayout.LayoutParams pictureLayParams = (FrameLayout.LayoutParams) viewHolder.iv_img.getLayoutParams();
            pictureLayParams.width = itemWidth;
            pictureLayParams.height =  (int)(Float.parseFloat(num)*93);
            // The picture frame takes the image view's params object, sized here, as its own.
            viewHolder.flPicture.setLayoutParams(pictureLayParams);

            // flSelectBg and flSelect share one params object, so a later change to one resizes
            // the other.
            viewHolder.flSelectBg.setLayoutParams(layoutParams);
            viewHolder.flSelect.setLayoutParams(layoutParams);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ImageItem item = mData.get(position);

        // The add cell's entry is null, so it must not reach Glide; only real items load
        // item.path.
        if (isAdded && position == 0) {
            viewHolder.flPicture.setVisibility(View.GONE);
            viewHolder.flSelect.setVisibility(View.VISIBLE);
            this.clickPosition = IMAGE_ITEM_ADD;
        } else {
            viewHolder.flSelect.setVisibility(View.GONE);
            viewHolder.flPicture.setVisibility(View.VISIBLE);
           GlideManager.displayImage(mContext, item.path,viewHolder.iv_img);
        }
        this.clickPosition = position;

        if (isShowDelete) {
            viewHolder.ivClose.setVisibility(View.VISIBLE);
        } else viewHolder.ivClose.setVisibility(View.GONE);

        ViewUtils.expandViewTouchDelegate(viewHolder.ivClose, 50);
        viewHolder.ivClose.setTag(position);

        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at click time because setIsShowDelete can turn deletion off after
                // the row was bound, without rebinding it.
                if (!isShowDelete) return;
                // The contains check skips clicks from a stale row whose item was already removed.
                if (mData != null && item != null && mData.contains(item)) {
                    mData.remove(item);
                    if (isShowAdd) {
                        // Deleting an image frees a slot, so the add cell is put back at index 0
                        // if it had been dropped at the limit.
                        if(!mData.contains(null)){
                            mData.add(0, null);
                        }
                        isAdded = true;
                    }
                    if (listener != null) {
                        listener.onDelete(position, item);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    /**
     * The placeholder is only added while the count is below maxImgCount; switching the add slot
     * off always removes it.
     */
    public void setIsShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
        // getCount includes the null cell if it is already present.
        if (!isShowAdd || getCount()<maxImgCount) {
            if (isShowAdd) {
                if(!mData.contains(null)){
                    mData.add(0, null);
                }
                isAdded = true;
            } else {
                if(mData.contains(null)){
                    mData.remove(null);
                }
                isAdded = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setIsCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

    /**
     * Replaces the list with the placeholder first, then data. Once the images alone reach
     * maxImgCount the placeholder is dropped.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>();
        if (isShowAdd) {
            if(!mData.contains(null)){
                mData.add(0, null);
            }
            isAdded = true;
        }
        else isAdded = false;
        // data must not be null; its items follow the add cell.
        mData.addAll(data);

        // The check uses the new images only: with maxImgCount 9 and 9 images, the list reaches 10
        // entries and then loses the null, leaving 9.
        if (data.size()>=maxImgCount) {
            mData.remove(null);
            isAdded = false;
        }

        notifyDataSetChanged();
    }

    /**
     * Builds items from paths and rebuilds the list in place, so a list returned earlier by
     * getAllImages sees the change.
     */
    public void setImagesUrls(String[] data) {
        mData.clear();
        if (isShowAdd) {
            if(!mData.contains(null)){
                mData.add(null);
            }
            isAdded = true;
        }
        else isAdded = false;
        List<ImageItem> images = new ArrayList<>();
        for(String url:data){
            ImageItem item = new ImageItem();
            item.path = url;
            // The limit is maxImgCount + 1 to count the add cell: with maxImgCount 3, the null
            // plus three paths gives 4 entries, the null is removed and the loop stops with 3
            // images.
            if (getCount()>=maxImgCount + 1) {
                mData.remove(null);
                isAdded = false;
                break;
            }
            mData.add(item);
            if (getCount()>=maxImgCount + 1) {
                mData.remove(null);
                isAdded = false;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list instead of replacing it, making sure the add cell is at index 0
     * before counting against the same maxImgCount + 1 limit.
     */
    public void addImages(List<ImageItem> data) {
        if (isShowAdd){
            isAdded = true;
            if(!mData.contains(null)){
                mData.add(0, null);
            }
        }
        else isAdded = false;
        for(ImageItem url:data){
            if (getCount()>=maxImgCount + 1) {
                mData.remove(null);
                isAdded = false;
                break;
            }
            mData.add(url);
            if (getCount()>=maxImgCount + 1) {
                mData.remove(null);
                isAdded = false;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setMaxImgCount(int maxImgCount) {
        this.maxImgCount = maxImgCount;
    }

    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
    }

    public List<ImageItem> getImages() {
        // With the add cell present this returns a fresh copy without index 0; otherwise it
        // returns mData itself, so changes made by the caller show up in the grid.
        return isAdded ? new ArrayList<>(mData.subList(1, mData.size())) : mData;
    }

    public List<ImageItem> getAllImages() {
        // Returns the live list, including the null add cell when present.
        return mData;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener l) {
        this.listener = l;
    }

    /**
     * Caches the cell's child views; it is stored as the view's tag so recycled views skip
     * findViewById.
     */
    class ViewHolder {
        RadiuImageView iv_img;
        ImageView ivClose;
        FrameLayout flContent;
        FrameLayout flPicture,flSelect,flSelectBg;

    }

}
