/*
 * Language picker. It loads the available languages, marks the one stored in preferences, and lets
 * the user tap one row to select it. Submit saves the tapped language's code, posts a
 * LanguageEvent on the default EventBus, and closes the screen. No presenter is used, because
 * createPresenter returns null.
 */
package com.pv.pvtrades.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.LanguageChoiceAdapter;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;
import com.pv.pvtrades.bean.LanguageChoiceInfo;
import com.pv.pvtrades.events.LanguageEvent;
import com.pv.pvtrades.utils.LanguageUtils;
import com.pv.pvtrades.utils.language.LanguageType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageChoiceActivity extends ToolBarColorActivity {


    RecyclerView language_choice_recyclerview;
    private LanguageChoiceAdapter adapter;

    private List<LanguageChoiceInfo> list;

    /**
     * Set only by a row tap, so the preselected saved language does not count as a choice until
     * the user taps it.
     */
    private LanguageChoiceInfo languageChoiceInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar.with(this).reset().navigationBarColor(R.color.transparent).init();


        list = LanguageType.getLanguageChoiceInfoList(this);

        String prefAppLocaleLanguage = LanguageUtils.getPrefAppLocaleLanguage();
        // Every entry whose code equals the stored code is marked. When no language is stored,
        // none is marked.
        if(!TextUtils.isEmpty(prefAppLocaleLanguage)) {
            for (LanguageChoiceInfo lInfo : list) {
                if (lInfo.code.equals(prefAppLocaleLanguage)) {
                    lInfo.isChoice = true;
                }
            }
        }

        adapter = new LanguageChoiceAdapter(R.layout.item_language_choice2, list);

        language_choice_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        language_choice_recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // All flags are cleared before one is set, so exactly one row shows as chosen.
                for(LanguageChoiceInfo lInfo : list){
                    lInfo.isChoice = false;
                }

                languageChoiceInfo = list.get(position);
                languageChoiceInfo.isChoice = true;
                adapter.notifyDataSetChanged();
            }
        });


    }

    public void myClick(View view) {

        if(view.getId() == R.id.language_choice_submit){
            // If no row has been tapped since the screen opened, submit shows a prompt and keeps
            // the screen open.
            if(languageChoiceInfo == null){
                Toast.makeText(this,getString(R.string.language_choice_please),Toast.LENGTH_SHORT).show();
                return;
            }

            // The new code is stored first; the event then announces the change.
            LanguageUtils.saveAppLocaleLanguage(languageChoiceInfo.code);

            EventBus.getDefault().post(new LanguageEvent());

            finish();
        }

    }


    @Override
    protected String provideTitle() {
        return getString(R.string.language_choice);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_language_choice;
    }
}
