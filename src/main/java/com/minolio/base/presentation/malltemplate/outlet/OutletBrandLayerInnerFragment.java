/*
 * Shows one brand list page inside its parent fragment and hands list inflation and adapter
 * refresh to a DefaultListDelegate. onAttach creates the delegate, onCreate reads the type string
 * from the arguments, and onCreateView asks the delegate for the recycler view. getAdapter passes
 * that type and the parent fragment to a new BrandInnerAdapter. The parent must therefore be an
 * OutletBrandLayerFragment, or the cast fails.
 */
package com.minolio.base.presentation.malltemplate.outlet;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minolio.base.presentation.BaseFragment;

import org.jetbrains.annotations.NotNull;

import unnamed.AnimationMutex;
import unnamed.DefaultListDelegate;
import unnamed.ListFragmentContract;
import unnamed.BrandInnerAdapter;
import unnamed.RecyclerAdapter;

public class OutletBrandLayerInnerFragment extends BaseFragment implements ListFragmentContract {


    /**
     * Argument key whose string value onCreate copies into type.
     */
    public static final String KEY_TYPE = "KEY_TYPE";


    /**
     * Stays null unless the arguments hold a non-empty string under KEY_TYPE.
     */
    public String type;

    /**
     * Set in onAttach, so it exists before onCreateView or notifyDataSetChanged can use it.
     */
    public DefaultListDelegate listDelegate;

    @Override
    public RecyclerAdapter getAdapter() {
        // Builds a new adapter on each call, and the cast throws ClassCastException if the parent
        // fragment is of another class.
        return new BrandInnerAdapter(getDisplayMall(),type,(OutletBrandLayerFragment)getParentFragment());
    }

    public void notifyDataSetChanged() {
        // The delegate owns the adapter refresh, so callers outside the fragment go through this
        // method.
        listDelegate.notifyAdapter();
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        listDelegate = new DefaultListDelegate(this,this,getContentHelper(),this);
    }

    @Override
    public void onCreateEnterAnimation(@NotNull AnimationMutex spec) {
        //TODO[spec] - 필요시 기본 애니메이션 스팩 설정.
        return;
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public AnimatorSet onCreateExitAnimation() {
        //TODO[spec] - 애니메이션이 Parent의 종료 애니메이션에 의존할 경우, 반드시 null을 리턴해야 합니다.
        return null;

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // An empty string is treated like a missing one and leaves type unchanged.
        if(!TextUtils.isEmpty(arg.getString(KEY_TYPE))){
            type = arg.getString(KEY_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listDelegate.inflateRecycler(inflater,container);
    }
}
