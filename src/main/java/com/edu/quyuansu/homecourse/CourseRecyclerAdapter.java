/*
 * Binds a mixed home-page list in which String items become section headers and CourserInfo items
 * become class cards or course cards, chosen by isIsClass. getItemViewType picks the type from
 * each data item, getLayoutId maps that type to a layout, and bindData fills the inflated views
 * for that type. Card binding sets both outcomes of each visibility, text, color and size check,
 * and two helpers rebuild the star row and the teacher-avatar row from scratch. The sign-up status
 * and the remaining time decide the price color and the sign-up hint text.
 */
package com.edu.quyuansu.homecourse;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.edu.lib.base.BaseRecyclerAdapter;
import com.edu.lib.base.BaseViewHolder;
import com.edu.lib.utils.DateFormatUtil;
import com.edu.lib.utils.Util;
import com.edu.quyuansu.R;
import com.edu.quyuansu.homecourse.model.CourserInfo;
import com.edu.quyuansu.homecourse.model.TeacherInfo;
import com.edu.quyuansu.widget.RoundImageView;

import java.util.List;

/**
 * @describe: 首页 班课一起上
 */
public class CourseRecyclerAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * View-type codes are returned by getItemViewType and read by getLayoutId and bindData, so
     * they must stay distinct.
     */
    private static int TYPE_HEADER = 0;
    private static int TYPE_CLASS = 1;
    private static int TYPE_COURSE = 2;
    /* 签到警告  大于7日不显示***天后签到 其他日期显示***天后签到 */
    private static int SIGN_WARN_DAYS = 7;

    /**
     * The list may mix String headers and CourserInfo cards; bindData and getItemViewType read it
     * back through the inherited data field, together with mContext.
     */
    public CourseRecyclerAdapter(List<Object> data, Context mContext) {
        super(data, mContext);
    }

    /**
     * The switch uses the same type that getItemViewType returns for this position, so each cast
     * of object matches the inflated layout: a String for headers and a CourserInfo for class and
     * course cards.
     */
    @Override
    public void bindData(BaseViewHolder holder, int position, Object object) {
        int type = getItemViewType(position);
        if (TYPE_HEADER == type){
            holder.setText(R.id.home_title_tv, (String)object);
        }else if (TYPE_CLASS == type){
            // Class card: the title and grade come straight from the model, and each optional
            // element below sets both its shown and hidden states on every bind.
            final CourserInfo courserInfo = ((CourserInfo) object);
            // 课程标题
            holder.setText(R.id.item_station_title,courserInfo.getClassName());
            // 班级年级
            holder.setText(R.id.item_class_station_time,courserInfo.getGradeName());
            /*推荐*/
            if (courserInfo.getRecommend() == 0){
                holder.getView(R.id.item_class_station_recommend).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.item_class_station_recommend).setVisibility(View.VISIBLE);
            }
            /*子分类*/
            if(TextUtils.isEmpty(courserInfo.getSubClassTypeName())){
                // INVISIBLE rather than GONE keeps the genre tag's space in the row when there is
                // no sub-type name.
                holder.getView(R.id.item_station_genre).setVisibility(View.INVISIBLE);
            }else{
                holder.getView(R.id.item_station_genre).setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.item_station_genre,courserInfo.getSubClassTypeName());
            /* 难档次*/
            if (courserInfo.getDegree() == 0){
                holder.getView(R.id.item_class_station_icon_star).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.item_class_station_icon_star).setVisibility(View.VISIBLE);
                // Degree 0 hides the star icon; otherwise the star row is rebuilt with one star
                // per degree level, so degree 3 gives three stars.
                addDegreeStars((LinearLayout) holder.getView(R.id.item_station_star),courserInfo.getDegree());
            }
            /* 班老师*/
            if (courserInfo.getTeacherList()== null || courserInfo.getTeacherList().size() == 0){
                holder.getView(R.id.item_class_station_teacher).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.item_class_station_teacher).setVisibility(View.VISIBLE);
                // A null or empty teacher list hides the avatar row; otherwise the row is refilled
                // with one avatar per teacher.
                addTeacherAvatars((LinearLayout) holder.getView(R.id.item_class_station_teacher),courserInfo.getTeacherList());
            }
            /*        开课时间*/
            holder.setText(R.id.item_station_time,Util.getNotNullStr(courserInfo.getClassDate()));
            /*签到状态   1-可签到 0-不可、2-已过期*/
            holder.setText(R.id.item_station_price,"¥"+(Util.getNotNullStr(courserInfo.getPrice()).replace(".00","")));
            /* 如果原价不为0 则显示*/
            if (!TextUtils.isEmpty(courserInfo.getBasicPrice()) && Float.parseFloat(courserInfo.getBasicPrice())>0){
                // The old price appears only when the basic price text is non-empty and parses
                // above zero, so the text must be numeric when present for Float.parseFloat. For
                // example, "0.00" or an empty string blanks both old-price views.
                holder.setText(R.id.item_station_old_price_status,"¥");
                holder.setText(R.id.item_class_station_old_price,Util.getNotNullStr(courserInfo.getBasicPrice()).replace(".00",""));
            }else {
                holder.setText(R.id.item_station_old_price_status,"");
                holder.setText(R.id.item_class_station_old_price,"");
            }
            // The price was set above as ¥ plus the price with ".00" removed, so "199.00" shows
            // ¥199 while "199.50" stays ¥199.50. Red is the default color here; the closed and
            // expired cases below switch it to grey.
            holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_f36));
            // Status 0 shows the sign-up start date as month and day, followed by the not-yet-open
            // warning string.
            if (courserInfo.getSignStatus() == 0){
                holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_f36));
                holder.setText(R.id.item_station_sign_time,DateFormatUtil.INSTANCE.
                        getFormatDateTime("MM月dd日",courserInfo.getSignStartDate())+mContext.getResources().getString(R.string.home_un_sign_warn));
            }
            else if (courserInfo.getSignStatus() == 1){
                // 距离开课的天数
                int signCountDownDays = DateFormatUtil.INSTANCE.timeToDay(courserInfo.getRemainTime());
                /*大于7天*/
                if ( signCountDownDays > SIGN_WARN_DAYS){
                    // For status 1, timeToDay turns the remaining time into whole days. A value
                    // above SIGN_WARN_DAYS, such as 10, shows no hint. A value from 1 to 7, such
                    // as 3, shows the remaining-days text with 3. Anything below 1 falls through
                    // to the same-day case.
                    holder.setText(R.id.item_station_sign_time,"");
                }
                /*小于7天 且 不等于0*/
                else if (signCountDownDays >= 1 && signCountDownDays <= SIGN_WARN_DAYS){
                    holder.setText(R.id.item_station_sign_time,mContext.getResources().getString(R.string.home_remain)+signCountDownDays+mContext.getResources().getString(R.string.day_sign));
                }
                /*签到当日  还有多少时间签到截止*/
                else {
                    // 如果没到签到截止时间
                    if(courserInfo.getRemainTime() > 0){
                        // On the same day, while the remaining time is still positive, the hint
                        // gives the sign-up end time as HH:mm plus the warning string; once it
                        // reaches zero, the price also turns grey.
                        holder.setText(R.id.item_station_sign_time,DateFormatUtil.INSTANCE.getFormatDateTime("HH:mm", courserInfo.getSignEndDate())+mContext.getResources().getString(R.string.sign_warn));
                    }
                    // 如果到了签到截止时间
                    else {
                        holder.setText(R.id.item_station_sign_time,mContext.getResources().getString(R.string.sign_warn));
                        holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_999));
                    }
                }
            }else {
                // Any status other than 0 or 1 gets the warning string and a grey price, just like
                // an elapsed same-day window.
                holder.setText(R.id.item_station_sign_time,mContext.getResources().getString(R.string.sign_warn));
                holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_999));
            }
        }else {
            // A course card uses the station layout, which has a head-teacher slot and a
            // main-teacher slot instead of the class card's avatar row.
            final CourserInfo courserInfo = ((CourserInfo) object);
            // 课程标题
            holder.setText(R.id.item_course_station_title,courserInfo.getCourseName());
            /*推荐*/
            if (courserInfo.getRecommend() == 0){
                holder.getView(R.id.item_class_station_recommend).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.item_class_station_recommend).setVisibility(View.VISIBLE);
            }
            /*子分类*/
            if(TextUtils.isEmpty(courserInfo.getSubClassTypeName())){
                holder.getView(R.id.item_station_genre).setVisibility(View.INVISIBLE);
            }else{
                holder.getView(R.id.item_station_genre).setVisibility(View.VISIBLE);
            }
            holder.setText(R.id.item_station_genre,courserInfo.getSubClassTypeName());
            /*        开课时间*/
            holder.setText(R.id.item_station_time,Util.getNotNullStr(courserInfo.getCourseDate())+" "+Util.getNotNullStr(courserInfo.getCourseTime()));
            /* 难档次*/
            if (courserInfo.getDegree() == 0){
                holder.getView(R.id.item_class_station_icon_star).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.item_class_station_icon_star).setVisibility(View.VISIBLE);
                addDegreeStars((LinearLayout) holder.getView(R.id.item_station_star),courserInfo.getDegree());
            }
            /* 班老师*/
            if (courserInfo.getTeacherList()== null || courserInfo.getTeacherList().size() == 0){
                holder.getView(R.id.item_class_station_teacher_icon).setVisibility(View.GONE);
                holder.getView(R.id.item_class_station_teacher_ll).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.item_class_station_teacher_icon).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_class_station_teacher_ll).setVisibility(View.VISIBLE);
                // Exactly one head teacher shows that teacher's name and photo; several collapse
                // into a generic head-teacher label with a placeholder image, because the slot has
                // a single image view.
                if (courserInfo.getTeacherList().size() == 1){
                    TeacherInfo teacherInfo = courserInfo.getTeacherList().get(0);
                    holder.getTextView(R.id.item_work_teacher_name).setText(Util.getNotNullStr(teacherInfo.getTeacherName()));
                    holder.getTextView(R.id.item_work_teacher_tag).setText("班主任老师");
                    if (!TextUtils.isEmpty(teacherInfo.getImageUrl())){
                        // An empty image URL falls back to a fixed remote placeholder image rather
                        // than a bundled drawable.
                        Glide.with(mContext).load(teacherInfo.getImageUrl()).into(holder.getImageView(R.id.item_class_station_teacher_icon));
                    }else {
                        Glide.with(mContext).load("http://cdn.duitang.com/uploads/item/201410/26/20141026191422_yEKyd.thumb.700_0.jpeg").into(holder.getImageView(R.id.item_class_station_teacher_icon));
                    }
                }else {
                    holder.getTextView(R.id.item_work_teacher_name).setText("班主任");
                    holder.getTextView(R.id.item_work_teacher_tag).setText("班主任老师");
                    Glide.with(mContext).load("http://cdn.duitang.com/uploads/item/201410/26/20141026191422_yEKyd.thumb.700_0.jpeg").into(holder.getImageView(R.id.item_class_station_teacher_icon));
                }
            }
            /* 授课老师*/
            if (courserInfo.getMainTeacher()== null){
                // A null main teacher hides its slot; otherwise the name, label and photo are set,
                // with the bundled default teacher drawable used when the URL is empty.
                holder.getView(R.id.item_course_station_teacher_icon).setVisibility(View.GONE);
                holder.getView(R.id.item_course_station_teacher_ll).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.item_course_station_teacher_icon).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_course_station_teacher_ll).setVisibility(View.VISIBLE);
                holder.setText(R.id.item_course_station_teacher_name,Util.getNotNullStr(courserInfo.getMainTeacher().getTeacherName()));
                holder.getTextView(R.id.item_course_station_teacher_tag).setText("授课老师");
                if (!TextUtils.isEmpty(courserInfo.getMainTeacher().getImageUrl())){
                    Glide.with(mContext).load(courserInfo.getMainTeacher().getImageUrl()).into(holder.getImageView(R.id.item_course_station_teacher_icon));
                }else {
                    Glide.with(mContext).load(R.drawable.ic_default_teacher).into(holder.getImageView(R.id.item_course_station_teacher_icon));
                }
            }
            // 如果原价不为0 则显示
            if (TextUtils.isEmpty(courserInfo.getBasicPrice()) || !(Float.parseFloat(courserInfo.getBasicPrice())>0) || courserInfo.getBasicPrice().equals(courserInfo.getPrice())){
                    // The old price is hidden when it is empty, not above zero, or textually equal
                    // to the price; the raw strings are compared, so "199" and "199.00" count as
                    // different. Setting the paint flags to 0 removes any strike-through from an
                    // earlier bind of this view, and it also turns off anti-aliasing.
                    holder.setText(R.id.item_station_old_price_status,"");
                    holder.getTextView(R.id.item_station_old_price).getPaint().setFlags(0);
                    holder.setText(R.id.item_station_old_price,"");
            }else {
                // For example, a basic price of "299.00" with a price of "199.00" shows a
                // struck-through 299 beside ¥199.
                holder.setText(R.id.item_station_old_price_status,"¥");
                // 设置中划线以及抗锯齿
                holder.getTextView(R.id.item_station_old_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.setText(R.id.item_station_old_price,Util.getNotNullStr(courserInfo.getBasicPrice()).replace(".00",""));
            }
            holder.setText(R.id.item_station_price,"¥"+(Util.getNotNullStr(courserInfo.getPrice()).replace(".00","")));
            // Red is the default price color. Every status path below sets the text size of all
            // three price views, to 18 or 10, so the size never carries over from an earlier bind.
            holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_f36));

            /*签到状态   1-可签到 0-不可、2-已过期*/
            if (courserInfo.getSignStatus() == 0){
                // Status 0 shows a full-size red price and the sign-up start date hint, and clears
                // the state label.
                holder.getTextView(R.id.item_station_old_price).setTextSize(18);
                holder.getTextView(R.id.item_station_price).setTextSize(18);
                holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_f36));
                holder.getTextView(R.id.item_station_old_price_status).setTextSize(18);
                holder.getTextView(R.id.item_station_price).setTextColor(Util.getColor(mContext, R.color.color_f36));
                holder.setText(R.id.item_station_sign_time_status, DateFormatUtil.INSTANCE.
                        getFormatDateTime("MM月dd日",courserInfo.getSignStartDate())+Util.getString(mContext,R.string.home_un_sign_warn));
                holder.setText(R.id.item_station_sign_state_status,"");
            }
            else if (courserInfo.getSignStatus() == 1){
                // 距离开课的天数
                int signCountDownDays = DateFormatUtil.INSTANCE.timeToDay(courserInfo.getRemainTime());
                /*如果未开始*/
                if( courserInfo.getRemainTime() > 0){
                    // For status 1 with time remaining, once signCount reaches courseCount the
                    // card shrinks and greys the price and shows the full label instead of a
                    // countdown.
                    if (courserInfo.getSignCount() >= courserInfo.getCourseCount()){
                        holder.getTextView(R.id.item_station_old_price).setTextSize(10);
                        holder.getTextView(R.id.item_station_price).setTextSize(10);
                        holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_999));
                        holder.getTextView(R.id.item_station_old_price_status).setTextSize(10);
                        holder.setText(R.id.item_station_sign_time_status,"");
                        holder.setText(R.id.item_station_sign_state_status,"已报满");
                    }else {
                        holder.getTextView(R.id.item_station_old_price).setTextSize(18);
                        holder.getTextView(R.id.item_station_price).setTextSize(18);
                        holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_f36));
                        holder.getTextView(R.id.item_station_old_price_status).setTextSize(18);
                        holder.setText(R.id.item_station_sign_state_status,"");
                        /*大于7天*/
                        if ( signCountDownDays > SIGN_WARN_DAYS){
                            holder.setText(R.id.item_station_sign_time_status,"");
                        }
                        /*小于7天 且 不等于0*/
                        else if (signCountDownDays >= 1 && signCountDownDays <= SIGN_WARN_DAYS){
                            // The remaining places are courseCount minus signCount, so courseCount
                            // 20 with signCount 15 gives 5. The days countdown follows for 1 to
                            // SIGN_WARN_DAYS days.
                            holder.setText(R.id.item_station_sign_time_status,
                                    Util.getString(mContext,R.string.sign_remain_courser_count)+
                                            (courserInfo.getCourseCount()-courserInfo.getSignCount())+
                                            Util.getString(mContext,R.string.sign_courser_count_unit)+
                                            Util.getString(mContext,R.string.home_remain)+
                                            signCountDownDays+
                                            Util.getString(mContext,R.string.day_sign));
                        }
                        /*签到当日  还有多少时间签到截止*/
                        else {
                            // With less than one whole day but some time left, the hint gives the
                            // remaining places and the HH:mm sign-up end time instead of a day
                            // count.
                            holder.setText(R.id.item_station_sign_time_status,
                                    Util.getString(mContext,R.string.sign_remain_courser_count)+
                                            (courserInfo.getCourseCount()-courserInfo.getSignCount())+
                                            Util.getString(mContext,R.string.sign_courser_count_unit)+
                                            DateFormatUtil.INSTANCE.getFormatDateTime("HH:mm", courserInfo.getSignEndDate())+Util.getString(mContext,R.string.sign_warn));
                        }
                    }
                }
                /*如果已开课*/
                else {
                    // When the remaining time is zero or negative, the card shows a shrunk grey
                    // price and the warning string, however many places are left.
                    holder.getTextView(R.id.item_station_old_price).setTextSize(10);
                    holder.getTextView(R.id.item_station_price).setTextSize(10);
                    holder.getTextView(R.id.item_station_old_price_status).setTextSize(10);
                    holder.setText(R.id.item_station_sign_time_status,mContext.getResources().getString(R.string.sign_warn));
                    holder.getTextView(R.id.item_station_price).setTextColor(mContext.getResources().getColor(R.color.color_999));
                    holder.setText(R.id.item_station_sign_state_status,"");
                }
            }else {
                // Any status other than 0 or 1 is treated like the elapsed case: shrunk grey
                // price, warning string and empty state label.
                holder.getTextView(R.id.item_station_old_price).setTextSize(10);
                holder.getTextView(R.id.item_station_price).setTextSize(10);
                holder.getTextView(R.id.item_station_old_price_status).setTextSize(10);
                holder.setText(R.id.item_station_sign_time_status,Util.getString(mContext,R.string.sign_warn));
                holder.getTextView(R.id.item_station_price).setTextColor(Util.getColor(mContext,R.color.color_999));
                holder.setText(R.id.item_station_sign_state_status,"");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Strings are headers, and CourserInfo items split on isIsClass; any other object falls
        // back to the course type.
        if (data.get(position) instanceof String){
            return TYPE_HEADER;
        }if (data.get(position) instanceof CourserInfo){
            if(((CourserInfo) data.get(position)).isIsClass()){
                return TYPE_CLASS;
            }else{
                return TYPE_COURSE;
            }
        }
        return TYPE_COURSE;
    }

    @Override
    public int getLayoutId(int type) {
        // The header and class types map to their own layouts; every other type, including
        // TYPE_COURSE, uses the station layout.
        if(type == TYPE_HEADER){
            return R.layout.adapter_homepage_title;
        }
        if(type == TYPE_CLASS){
            return R.layout.adapter_homepage_class;
        }
        return R.layout.adapter_homepage_station;
    }

    /**
     * 添加教师头像
     * @param teacherList
     */
    private void addTeacherAvatars(LinearLayout layout, final List<TeacherInfo> teacherList) {
        // The row is cleared first so rebinding the same layout does not stack avatars from
        // earlier binds. Each avatar is a 33dp round image, and the margin check runs before
        // addView. The first avatar therefore gets no left margin and later ones get 14dp, so
        // three teachers give margins of 0, 14 and 14. Empty image URLs load the fixed placeholder
        // image.
        layout.removeAllViews();
        if(teacherList!=null && teacherList.size()>0){
            for(TeacherInfo item:teacherList){
                ImageView imageView = new RoundImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dp2px(mContext,33),Util.dp2px(mContext,33));
                params.gravity = Gravity.CENTER_VERTICAL;
                if(layout.getChildCount()!=0)
                    params.leftMargin = Util.dp2px(mContext,14);
                if(!TextUtils.isEmpty(item.getImageUrl())) {
                    Glide.with(mContext).load(item.getImageUrl()).into(imageView);
                }else {
                    Glide.with(mContext).load("http://cdn.duitang.com/uploads/item/201410/26/20141026191422_yEKyd.thumb.700_0.jpeg").into(imageView);
                }
                imageView.setLayoutParams(params);
                layout.addView(imageView);
            }
        }

    }

    /**
     * Rebuilds the star row by clearing old children, then adding degree 10dp star images, each
     * with a 4dp left margin, so degree 3 gives three stars. Zero or a negative degree adds none
     * and leaves the row empty.
     */
    private void addDegreeStars(LinearLayout layout,int degree) {
        layout.removeAllViews();
        if(degree>0){
            for(int i=0;i<degree;i++){
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dp2px(mContext,10),Util.dp2px(mContext,10));
                params.gravity = Gravity.CENTER_VERTICAL;
                params.leftMargin = Util.dp2px(mContext,4);
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(R.drawable.icon_star_blue);
                layout.addView(imageView);
            }
        }
    }
}
