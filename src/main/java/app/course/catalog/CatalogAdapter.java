/*
 * Renders a course catalog as top-level group rows. Each expanded group fills a LinearLayout with
 * one row per nested directory or resource, in depth-first order. convert binds a group and, when
 * it is expanded, calls addChildItems, which walks the tree and calls addItemView once per node;
 * addItemView styles the row and wires its click handler. Adapter fields carry state across rows
 * and binds: the selected row and id, the last resource bound (latestItem) and the last unlocked
 * resource before the first locked one (lastUnlockedItem). Row taps dispatch by resource type to
 * StudyListener or CourseActionCallback, so setActionCallback must be called before a practice,
 * live or training row can be tapped.
 */
package app.course.catalog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.hrss.student.R;
import com.teltevex.hrss.student.bean.ItemBean;

import app.ui.course.ItemClickListener;
import app.common.util.CountdownPopup;
import app.common.util.TimeUtil;
import app.common.util.ToastUtil;

import java.util.List;

public class CatalogAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    /**
     * When false, binding shows learning rates instead of the current-item marker, and the guard
     * against re-tapping the current audio or video row is off.
     */
    public boolean selectable = true;
    public Context context;
    public View selectedView;
    public StudyListener studyListener;
    public ItemBean selectedItem;
    /**
     * Indexed directly by item type, e.g. type 1 gives the video label and type 11 the live label;
     * addItemView reads it for every non-directory row, so types must stay within 0 to 12.
     */
    public String[] typeNames = new String[]{"目录", "视频", "音频", "文档", "图片", "", "scorm", "", "", "试卷", "练习", "直播", "实训"};
    public ItemClickListener<ItemBean> clickListener;
    /**
     * Id of the selected resource, where 0 means none is chosen yet; while it is 0 or negative,
     * binding makes a resource whose study info has lastPlay set the selection.
     */
    public int currentItemId;
    /**
     * Set by setRestricted; when true, tapping a live or training row shows a permission message
     * instead of starting it.
     */
    public boolean restricted;
    /**
     * In display order, the last unlocked resource seen before the first locked one; addItemView
     * updates it and flags it with setLastUnLock, and only resetSelection clears it.
     */
    public ItemBean lastUnlockedItem;
    /**
     * Last non-directory item placed in the most recently expanded group; a tapped row that
     * matches it gets the green background instead of the blue one.
     */
    public ItemBean latestItem;
    public CountdownPopup messageHelper;
    public CourseActionCallback actionCallback;

    /**
     * @param clickListener 点击事件回调
     * @param presenter     未使用
     */
    public CatalogAdapter(int layoutResId, List<ItemBean> data, Context context, ItemClickListener<ItemBean> clickListener, CatalogPresenter presenter, StudyListener studyListener) {
        super(layoutResId, data);
        this.context = context;
        this.clickListener = clickListener;
        this.studyListener = studyListener;
        // One popup is shared by the locked-item, permission and practice-start messages.
        messageHelper = new CountdownPopup(context);
    }

    /**
     * 是否允许点击
     */
    public void setSelectable(boolean bool) {
        selectable = bool;
    }

    /**
     * Binds one top-level group row: a locked group shows the lock icon in place of the arrow, and
     * an expanded group rebuilds its child rows on every bind; the whole group row forwards taps
     * to clickListener with the title view and the adapter position.
     */
    @Override
    public void convert(BaseViewHolder holder, ItemBean item) {
        // A group with a null child list is bound like any other; addChildItems adds no rows for it.
        if (item == null) {
            return;
        }
        final RelativeLayout rlGroup = holder.getView(R.id.rl_group);
        final LinearLayout llItemContainer = holder.getView(R.id.llItemContainer);
        final ImageView ivArrow = holder.getView(R.id.iv_arrow);
        final ImageView ivLockStatus = holder.getView(R.id.ivGroupLock);
        //课程是否锁定
        if (item.isLock()) {
            ivLockStatus.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
        } else {
            ivLockStatus.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }

        final RelativeLayout titleLayout = holder.getView(R.id.rl_title);
        holder.setText(R.id.groupName, item.getName());
        View lineView = holder.getView(R.id.l_line);
        if (item.isShowChildren()) {
            ivArrow.setBackgroundResource(R.mipmap.ic_unfold_more_normal);
            llItemContainer.setVisibility(View.VISIBLE);
            // Removing old rows first keeps a recycled holder from showing the rows of the group
            // it was last bound to, and keeps a rebind from duplicating rows.
            llItemContainer.removeAllViews();
            lineView.setVisibility(View.VISIBLE);
            // Level 1 for the group makes its direct children level 2 and their children level 3,
            // which addItemView uses for text size, tags and indentation.
            item.setCatalogLevel(1);
            // Cleared so that latestItem ends up as the last resource of this group, not of a
            // group bound earlier.
            latestItem = null;
            addChildItems(holder.getAdapterPosition(), item, llItemContainer);
        } else {
            lineView.setVisibility(View.GONE);
            ivArrow.setBackgroundResource(R.mipmap.ic_keyboard_arrow_right_normal);
            llItemContainer.setVisibility(View.GONE);
        }
        rlGroup.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read at click time rather than bind time, so it reflects any
                // moves since binding.
                clickListener.onItemClick(titleLayout, holder.getAdapterPosition(), item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 添加节和知识点
     *
     * @param parentPosition  父节点位置索引
     * @param item            父节点
     * @param llItemContainer item容器
     */
    public final void addChildItems(int parentPosition, ItemBean item, LinearLayout llItemContainer) {
        if (item != null && item.getChildrenList() != null && item.getChildrenList().size() != 0) {
            List<ItemBean> childList = item.getChildrenList();
            for (ItemBean bean : childList) {
                bean.setCatalogLevel(item.getCatalogLevel() + 1);
                if (bean.getType() != 0) {
                    latestItem = bean;
                }
                addItemView(parentPosition, bean, llItemContainer);
                List<ItemBean> childList2 = bean.getChildrenList();

                if (childList2 != null && childList2.size() > 0) {
                    for (ItemBean b : childList2) {
                        b.setCatalogLevel(bean.getCatalogLevel() + 1);
                        if (b.getType() != 0) {
                            latestItem = b;
                        }
                        addItemView(parentPosition, b, llItemContainer);
                        addChildItems(parentPosition, b, llItemContainer);
                    }
                }
            }
        }
    }

    /**
     * @param parentPosition  父节点位置索引
     * @param item            具体的item项
     * @param llItemContainer item容器
     */
    @SuppressLint("SetTextI18n")
    public final void addItemView(int parentPosition, ItemBean item, LinearLayout llItemContainer) {
        View itemView;
        //取出当前项数据
        final int type = item.getType();
        int catalogLevel = item.getCatalogLevel();
        //记录最后已解锁的资源
        if (item.getType() != 0) {
            if (lastUnlockedItem != null && !lastUnlockedItem.isLock() && item.isLock() && !lastUnlockedItem.isLastUnLock()) {
                lastUnlockedItem.setLastUnLock(true);
            } else {
                if (lastUnlockedItem == null) {
                    lastUnlockedItem = item;
                } else if (!lastUnlockedItem.isLastUnLock()) {
                    lastUnlockedItem = item;
                }
            }
        }

        //根据列表项类型加载对应布局
        switch (type) {
            case 0:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_catalog_group, llItemContainer, false);
                TextView tvItemType = (TextView) itemView.findViewById(R.id.itemType);
                TextView tvItemName = (TextView) itemView.findViewById(R.id.itemName);
                ImageView ivLockStatus = (ImageView) itemView.findViewById(R.id.ivLockStatus);

                tvItemName.setText(item.getName());
                //设置目录字体样式、标记
                itemView.setTag(item);
                //目录（章节或节）级别
                if (catalogLevel == 2) {
                    tvItemType.setBackgroundResource(R.mipmap.ic_tag_section);
                    tvItemType.setVisibility(View.GONE);
                    tvItemName.setTextSize(15);
                } else if (catalogLevel == 3) {
                    tvItemType.setVisibility(View.VISIBLE);
                    tvItemType.setBackgroundResource(R.mipmap.ic_tag_chapter);
                    tvItemName.setTextSize(13);
                } else {
                    tvItemType.setVisibility(View.GONE);
                    tvItemName.setTextSize(13);
                }

                //课程是否锁定
                if (item.isLock()) {
                    ivLockStatus.setVisibility(View.VISIBLE);
                    tvItemName.setTextColor(context.getResources().getColor(R.color.colorIndexGray));
                } else {
                    ivLockStatus.setVisibility(View.GONE);
                    tvItemName.setTextColor(context.getResources().getColor(R.color.colorDottedGray));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ItemBean cItem = (ItemBean) v.getTag();
                        if (cItem.isLock()) {
                            messageHelper.showMessage(buildLockedMessage(cItem.getLockCourseRate()));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.list_item_01, llItemContainer, false);
                View lineView = itemView.findViewById(R.id.v_line);
                TextView typeLayout = (TextView) itemView.findViewById(R.id.itemType);
                TextView name = (TextView) itemView.findViewById(R.id.itemName);
                TextView textDate = (TextView) itemView.findViewById(R.id.textDate);
                ImageView lockImg = (ImageView) itemView.findViewById(R.id.lock);

                ItemBean.StudyInfo info = item.getStudyInfo();
                TextView tvFinish = (TextView) itemView.findViewById(R.id.finish);
                typeLayout.setText(typeNames[type]);
                name.setText(item.getName());
                StringBuilder sb = new StringBuilder();
                // Both ends of the range must be present; the row then shows "start ~ end" built
                // from the two TimeUtil results.
                if (item.getResourceStartTime() != null && item.getResourceEndTime() != null) {
                    sb.append(TimeUtil.formatDateMinute(item.getResourceStartTime()));
                    sb.append(" ~ ");
                    sb.append(TimeUtil.formatDateMinute(item.getResourceEndTime()));
                }
                // An empty builder, meaning the start or end is missing, hides the date view.
                if (TextUtils.isEmpty(sb)) {
                    textDate.setVisibility(View.GONE);
                } else {
                    textDate.setVisibility(View.VISIBLE);
                    textDate.setText(sb);
                }
                itemView.setTag(item);
                //课程是否锁定
                if (item.isLock()) {
                    lockImg.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.GONE);//未解锁，不显示完成百分比
                    textDate.setTextColor(context.getResources().getColor(R.color.colorIndexGray));
                    name.setTextColor(context.getResources().getColor(R.color.colorIndexGray));
                    typeLayout.setBackgroundResource(R.drawable.shape_type_gray);
                    typeLayout.setTextColor(context.getResources().getColor(R.color.colorIndexGray));
                } else {
                    lockImg.setVisibility(View.GONE);
                    tvFinish.setVisibility(View.VISIBLE);
                    name.setTextColor(context.getResources().getColor(R.color.colorDefaultBlack));
                    textDate.setTextColor(context.getResources().getColor(R.color.colorDefaultBlack));
                    typeLayout.setBackgroundResource(R.drawable.shape_blue_border_drawable);
                    typeLayout.setTextColor(context.getResources().getColor(R.color.colorLinkBlue));
                }

                //第二级资源隐藏分隔线
                if (catalogLevel == 2) {
                    lineView.setVisibility(View.INVISIBLE);
                }
                String finishText = "";
                // With selection on, the row matching currentItemId gets the current-state text
                // and a white background, and only its view is recorded, so selectedItem is
                // unchanged. A row with no study info stays blank. Every other row shows its
                // learning rate. When currentItemId is 0 or less, a row whose study info has
                // lastPlay set becomes selectedItem/selectedView and shows the current-state text,
                // e.g. rate 40 with lastPlay shows the current-state text, not 40%.
                if (selectable && (info == null || item.getId() == currentItemId)) {
                    if (item.getId() == currentItemId) {
                        finishText = getContext().getString(R.string.current_state);
                        itemView.setBackgroundColor(getContext().getResources().getColor(R.color.colorWhite));
                        selectedView = itemView;
                    }
                } else {
                    if (info != null) {
                        finishText = item.getStudyInfo().getLearnRate() + "%";
                    }
                    if (info != null && info.getLastPlay() && currentItemId <= 0) {
                        finishText = getContext().getString(R.string.current_state);
                        item.setCurrentSelectedItem(true);
                        selectedView = itemView;
                        selectedItem = item;
                    }
                }
                // Expiry status 2 replaces whatever label was chosen above, shown in red.
                if (item.getDateExpireStatus() != null && item.getDateExpireStatus() == 2) {
                    finishText = getContext().getString(R.string.expired);
                    tvFinish.setTextColor(context.getResources().getColor(R.color.colorSystemRed));
                }
                tvFinish.setText(finishText);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemBean cItem = (ItemBean) v.getTag();
                        cItem.setCurrentSelectedItem(true);
                        // Locked and expired rows return before the selection changes, so the
                        // previous selection keeps its look.
                        if (cItem.isLock()) {
                            messageHelper.showMessage(buildLockedMessage(cItem.getLockCourseRate()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (cItem.getDateExpireStatus() != null && cItem.getDateExpireStatus() == 2) {
                            ToastUtil.showShortToast(getContext().getString(R.string.res_overdue));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        // Passes only when selection is on, an id is current and the tapped item
                        // is the selected one. Re-tapping that video (1) or audio (2) row then
                        // ends here; for other types the same item is reselected and dispatched
                        // again.
                        if (!(selectable == false || currentItemId == 0 || selectedItem == null || selectedItem.getId() != item.getId())) {// 重复点击当前音视频资源时不处理
                            if (selectedItem.getType() == 1 || selectedItem.getType() == 2) {
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }
                        // Restores the previously selected row. Its label goes back to its
                        // learning rate, or blank for practice rows (type 10) and rows without
                        // study info; its lastPlay flag is cleared and its background reverts to
                        // the default selector. This relies on selectedView being set whenever
                        // selectedItem is, which every assignment of selectedItem in this class
                        // keeps.
                        if (selectedItem != null) {
                            selectedItem.setCurrentSelectedItem(false);
                            TextView viewStatus = (TextView) selectedView.findViewById(R.id.finish);
                            if (selectedItem.getStudyInfo() != null && selectedItem.getType() != 10) {
                                viewStatus.setText(selectedItem.getStudyInfo().getLearnRate() + "%");
                            } else {
                                viewStatus.setText("");
                            }
                            ItemBean.StudyInfo sInfo = selectedItem.getStudyInfo();
                            if (sInfo == null) {
                                sInfo = new ItemBean.StudyInfo();
                            }
                            sInfo.setLastPlay(false);
                            selectedView.setBackgroundResource(R.drawable.selector_white_gray);
                        }
                        // The tapped row becomes the selection before dispatch, so listeners can
                        // read it through getSelectedItem.
                        selectedItem = cItem;
                        selectedView = itemView;
                        currentItemId = cItem.getId();
                        // Without a StudyListener the row is selected but neither highlighted nor
                        // dispatched.
                        if (studyListener != null) {
                            if (latestItem != null && selectedItem != null) {
                                if (latestItem.getId() == selectedItem.getId()) {
                                    itemView.setBackgroundResource(R.drawable.selector_white_green);
                                } else {
                                    itemView.setBackgroundResource(R.drawable.selector_white_linkblue);
                                }
                            }
                            // Types 1–4 hand the item and its progress label to the StudyListener.
                            // Types 5–8 and unlisted types, including 9, do nothing. Types 10–12
                            // go to actionCallback, each starting with onItemAction.
                            switch (type) {
                                case 1://视频
                                case 2://音频
                                case 3://文档
                                case 4://图片
                                    studyListener.showProgress(selectedItem, tvFinish);
                                    break;
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    break;
                                case 11://直播
                                    actionCallback.onItemAction(cItem);
                                    if (restricted) {
                                        messageHelper.showMessage(context.getResources().getString(R.string.message_linkedCoursePermission));
                                    } else {
                                        // The arguments are the item name and the detail id as
                                        // text.
                                        actionCallback.onExamAction(cItem.getName(), cItem.getDetailId()+"");
                                    }
                                    break;
                                case 12: //实训
                                    actionCallback.onItemAction(cItem);
                                    if (restricted) {
                                        messageHelper.showMessage(context.getResources().getString(R.string.message_linkedCoursePermission));
                                    } else {
                                        messageHelper.showMessage(context.getString(R.string.message_startPractice_Port));
                                    }
                                    break;
                                case 10://练习
                                    int id = cItem.getDetailId();
                                    actionCallback.onItemAction(cItem);
                                    // Practice rows pass the course id and item id to
                                    // onVideoAction, then the detail id to onDetailAction.
                                    actionCallback.onVideoAction(cItem.getCourseId()+"",cItem.getId()+"");
                                    actionCallback.onDetailAction(id + "");
                                    break;
                                default:
                                    break;
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                break;
        }
        //根据课程目录级别渐进缩进
        if (type == 1) {
            catalogLevel--;
        }
        LinearLayout.LayoutParams itemParm = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only directory rows are indented: 20 px at level 2, 40 px at level 3, and 20 more per
        // deeper level; resource rows get no left margin.
        if (type == 0) {
            itemParm.setMargins(20 + (catalogLevel - 2) * 20, 0, 0, 0);
        }
        itemView.setLayoutParams(itemParm);
        llItemContainer.addView(itemView);
    }

    public interface StudyListener {
        void showProgress(ItemBean selectedItem, TextView viewStatus);
    }

    public ItemBean getSelectedItem() {
        return selectedItem;
    }

    public ItemBean getLastUnlockedItem() {
        return lastUnlockedItem;
    }

    /**
     * Builds the locked-content notice ending with the progress the preceding content must reach,
     * e.g. 80 ends the text with "80%".
     */
    public final String buildLockedMessage(int value) {
        StringBuilder sb = new StringBuilder();
        sb.append("该内容未开启，开启条件为前面的");
        sb.append("内容学习进度达到");
        sb.append(value);
        sb.append("%");
        return sb.toString();
    }

    /**
     * 重置已选中资源
     *
     * @param keepCursor true--保留当前资源下标不变
     */
    public void resetSelection(boolean keepCursor) {
        if (keepCursor == false) {
            selectedView = null;
            selectedItem = null;
            currentItemId = 0;
        }
        lastUnlockedItem = null;
    }

    /**
     * Only the exact text "1" turns the restriction on; fieldVal must not be null, since equals is
     * called on it.
     */
    public void setRestricted(String fieldVal) {
        if (fieldVal.equals("1")) {
            this.restricted = true;
        } else {
            this.restricted = false;
        }
    }

    public void setActionCallback(CourseActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }
}
