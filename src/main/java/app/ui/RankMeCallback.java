/*
 * Fills the rank item of FragmentRank with a RankingInfo result. A null result hides the item.
 * Otherwise, missing avatar data is taken from the session user, the item gets the fragment's
 * layoutResId through setDevType, and its rank number, nickname, avatar and value are bound before
 * it is made visible. A failure hides the item and logs; an error only logs; completion does
 * nothing.
 */
package app.ui;

import io.reactivex.disposables.Disposable;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.bluetooth.callback.SessionManager;
import app.net.api.ResultCallback;
import b.i.a.util.NetworkUtils;
import app.util.AppUtils;

import com.x.fitness.databinding.FragmentRankBinding;
import com.x.fitness.databinding.ItemRankBinding;
import com.x.fitness.fragments.FragmentRank;
import com.x.fitness.servdatas.RankingInfo;
import com.x.fitness.servdatas.UserInfo;
import com.x.fitness.views.RankItem;

public class RankMeCallback implements ResultCallback{
	public final FragmentRank rank;

    public RankMeCallback(FragmentRank rank) {
        this.rank = rank;
    }

    @Override
	public void onSubscribe(Disposable disposable) {
          rank.extraDisposable=disposable;
    }

    @Override
	public void onSuccess(Object data){
		RankingInfo info = (RankingInfo) data;
        if(info==null){
            NetworkUtils.setVisibilityIfChanged(((FragmentRankBinding)(rank.binding)).rankItem,View.GONE);
        }else {
            // With no avatar URL, both the avatar and the nickname are copied from the session's
            // user if one exists, replacing the nickname that came with the result.
            if (TextUtils.isEmpty(info.getAvatarUrl())) {
                final UserInfo user = SessionManager.getInstance(null).userInfo;
                if (user != null) {
                    info.setAvatarUrl(user.getAvatarUrl());
                    info.setNickname(user.getNickname());
                }
            }
            rank.binding.rankItem.setDevType(rank.layoutResId);
            RankItem item = rank.binding.rankItem;
            ItemRankBinding itemBinding = item.binding;
            // Without an item binding the texts are skipped, but the item is still made visible
            // below.
            if (itemBinding != null) {
                itemBinding.tvRankNo.setText(String.valueOf(info.getRankNo()));
                item.binding.tvNickname.setText(info.getNickname());
                AppUtils.loadAvatar(item.getContext(), item.binding.ivAvatar, info.getAvatarUrl());
                Context context = item.getContext();
                int devType = item.devType;
                ItemRankBinding current = item.binding;
                // The value and unit texts are formatted by NetworkUtils from the item's devType
                // and the ranking info.
                NetworkUtils.bindRankingValue(context, devType, info, current.tvValue, current.tvUnit);
            }
            rank.binding.rankItem.setVisibility(View.VISIBLE);
        }
	}

    @Override
	public void onFailure(int statusCode, String errorResponse) {
        rank.binding.rankItem.setVisibility(View.GONE);
        Log.e("Rank","RankMe fail for code="+statusCode+";"+errorResponse);
	}

    @Override
    public void onError(Throwable t) {
        Log.e("Rank","RankMe error: ",t);
    }

    @Override
    public void onComplete() {
    }
}
