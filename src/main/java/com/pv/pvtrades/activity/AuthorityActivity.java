package com.pv.pvtrades.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarColorActivity;

/**
 * Who may see a new post: everyone (1), friends only (2) or only the author (3). The choice goes
 * back to the publish screen as the int extra "authority"; Back returns nothing.
 */
public class AuthorityActivity extends ToolBarColorActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_authority;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        bindChoice(R.id.tv_public, 1);
        bindChoice(R.id.tv_friends, 2);
        bindChoice(R.id.tv_self, 3);
    }

    private void bindChoice(int viewId, final int authority) {
        TextView choice = (TextView) findViewById(viewId);
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("authority", authority);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected String provideTitle() {
        return getString(R.string.e_authority_title);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
