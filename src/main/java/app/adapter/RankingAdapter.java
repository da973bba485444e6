/*
 * ListView adapter for a leaderboard whose first row is a podium for places one to three, while
 * each later row shows one ranking from the fourth place on. The constructor copies the given
 * rankings into its own list. rankType is passed to NetworkUtils.bindRankingValue for every entry,
 * so it must be set before the list is drawn or refreshed. getCount, getItemViewType and getView
 * share one mapping: row 0 is the podium, and row n, for n of 1 or more, shows rankings index n +
 * 2.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.util.AppUtils;
import b.i.a.util.NetworkUtils;

import com.x.fitness.R;
import com.x.fitness.activities.BaseActivity;
import com.x.fitness.databinding.ItemRankBinding;
import com.x.fitness.databinding.ItemRankTop3Binding;
import com.x.fitness.servdatas.RankingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜数据适配器
 */
public class RankingAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Owned copy of the rankings; after its contents change, notifyDataSetChanged is needed for
     * the list to redraw.
     */
    public List<RankingInfo> rankings = new ArrayList<>();
    /**
     * Handed unchanged to NetworkUtils.bindRankingValue for each bound entry; it starts at 1.
     */
    public int rankType = 1;

    public RankingAdapter(Context context, List<RankingInfo> rankings) {
        this.context = context;
        this.rankings.addAll(rankings);
    }

    /**
     * 绑定前三名数据到界面
     * @param rankingInfo 排名数据
     * @param avatarImage 头像图像
     * @param nameText 名字标签
     * @param valueText 数值标签
     * @param labelText 自定义标签
     */
    public final void bindTop3Item(@NonNull Context context, @NonNull RankingInfo rankingInfo, @NonNull ImageView avatarImage,
                              @NonNull TextView nameText, @NonNull TextView valueText, @NonNull TextView labelText) {
        // Nickname display is wrapped so that an exception there is printed and the avatar and
        // value are still bound.
        try {
            if (!TextUtils.isEmpty(rankingInfo.getNickname())) {
                nameText.setText(rankingInfo.getNickname());
            } else {
                nameText.setText(R.string.user_nickname_default);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.loadAvatar(context, avatarImage, rankingInfo.getAvatarUrl());
        NetworkUtils.bindRankingValue(context, rankType, rankingInfo, valueText, labelText);
    }

    /**
     * INVISIBLE rather than GONE keeps the podium slot's space, so the remaining places stay in
     * position when fewer than three rankings exist.
     */
    public final void setThirdPlaceVisible(@NonNull ItemRankTop3Binding binding, boolean visible) {
        int ivis = visible ? View.VISIBLE : View.INVISIBLE;
        NetworkUtils.setVisibilityIfChanged(binding.thirdPlaceBadge, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.thirdPlaceAvatar, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.thirdPlaceName, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.thirdPlaceValue, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.thirdPlaceLabel, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.thirdPlaceDivider, ivis);
    }

    public final void setSecondPlaceVisible(@NonNull ItemRankTop3Binding binding, boolean visible) {
        int ivis = visible ? View.VISIBLE : View.INVISIBLE;
        NetworkUtils.setVisibilityIfChanged(binding.secondPlaceBadge, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.secondPlaceAvatar, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.secondPlaceName, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.secondPlaceValue, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.secondPlaceLabel, ivis);
        NetworkUtils.setVisibilityIfChanged(binding.secondPlaceDivider, ivis);
    }

    @Override
    public int getCount() {
        // Three entries share the podium row, so size - 2 rows are needed: 5 rankings give 3 rows
        // (podium, then indices 3 and 4). One or two rankings still give the single podium row,
        // and an empty list gives 0.
        if(rankings != null && rankings.size() > 0) {
            return Math.max(rankings.size() - 2, 1);
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(rankings != null) {
            return rankings.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two row layouts, podium and plain row, let ListView keep separate recycle pools so
        // convertView always matches the requested type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the podium; every other position uses item_rank.
        return position <= 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(getItemViewType(position) == 0) {
            ItemRankTop3Binding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_rank_top3, parent, false);
            } else {
                // A recycled view of this type was created by the inflate above, so its binding
                // can be fetched back from the view.
                binding = DataBindingUtil.getBinding(convertView);
            }
            if(binding != null) {
                Context context = binding.getRoot().getContext();
                if (context instanceof BaseActivity) {
                    Activity activity = ((BaseActivity) context);
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        // When the activity is finishing the row is returned without binding, so
                        // no avatar is loaded into a destroyed activity.
                        return convertView;
                    }
                }
                // First place is always bound because this row only exists when the list is
                // non-empty; second and third depend on size.
                int size = rankings.size();
                // 绑定ITEM数据
                bindTop3Item(context, rankings.get(0), binding.firstPlaceAvatar, binding.firstPlaceName, binding.firstPlaceValue, binding.firstPlaceLabel);
                NetworkUtils.setVisibilityIfChanged(binding.firstPlaceBadge, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.firstPlaceAvatar, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.firstPlaceName, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.firstPlaceValue, View.VISIBLE);
                NetworkUtils.setVisibilityIfChanged(binding.firstPlaceLabel, View.VISIBLE);
                // Visibility is set in both directions because the podium view is reused: size 1
                // hides second and third place, size 2 hides only third, and 3 or more shows all.
                if(size > 1) {
                    bindTop3Item(context, rankings.get(1), binding.secondPlaceAvatar, binding.secondPlaceName, binding.secondPlaceValue, binding.secondPlaceLabel);
                    setSecondPlaceVisible(binding, true);
                }
                if(size > 2) {
                    bindTop3Item(context, rankings.get(2), binding.thirdPlaceAvatar, binding.thirdPlaceName, binding.thirdPlaceValue, binding.thirdPlaceLabel);
                    setThirdPlaceVisible(binding, true);
                } else {
                    setThirdPlaceVisible(binding, false);
                }
                if(size == 1) {
                    setSecondPlaceVisible(binding, false);
                }
                convertView = binding.getRoot();
            }
        } else {
            ItemRankBinding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_rank, parent, false);
            } else {
                binding = DataBindingUtil.getBinding(convertView);
            }
            if(binding != null) {
                Context context = binding.getRoot().getContext();
                if (context instanceof BaseActivity) {
                    Activity activity = ((BaseActivity) context);
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return convertView;
                    }
                }
                // Row positions continue after the podium, so position 1 shows index 3, the fourth
                // place, and the last position, size - 3, shows the last index.
                RankingInfo rankingInfo = rankings.get(position+2);
                // 绑定ITEM数据
                binding.rankNumberText.setText(String.valueOf(rankingInfo.getRankNo()));
                if (!TextUtils.isEmpty(rankingInfo.getNickname())) {
                    binding.nameText.setText(rankingInfo.getNickname());
                } else {
                    binding.nameText.setText(R.string.user_nickname_default);
                }
                AppUtils.loadAvatar(context, binding.avatarImage, rankingInfo.getAvatarUrl());
                // Value and unit views are passed as RankMeCallback does for the same row layout.
                NetworkUtils.bindRankingValue(context, rankType, rankingInfo, binding.valueText, binding.tvUnit);
                // Tagged with the row position, not with the index into rankings.
                binding.rootLayout.setTag(position);
                convertView = binding.getRoot();
            }
        }
        return convertView;
    }
}
