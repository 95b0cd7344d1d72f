/*
 * Collects an applicant's name, sex and ID-card number, checks them, stores them in the "key"
 * shared preferences and then opens UploadIDCardActivity. onCreate binds the views, fills the
 * two-item sex menu and limits what the ID-card field accepts. onGender shows a BottomDialog over
 * that menu and records the choice twice: as text in gender and as a code in sex. OnClick
 * validates in the order name, gender text, ID card, and only when all pass does it write and
 * navigate.
 */
package com.jalsavel.zssc.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.BottomDialog;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.IDCard;
import com.jalsavel.zssc.util.MyToast;

import java.text.ParseException;
import java.util.ArrayList;

public class ApplicantDataActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;
    @BindView(R.id.re_gender)
    RelativeLayout re_gender;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_card)
    EditText id_card;

    public static final String DIALOG_MENU_MALE = "男";
    public static final String DIALOG_MENU_FEMALE = "女";

    /**
     * Menu items for BottomDialog, added in onCreate in male-then-female order.
     */
    ArrayList<String> operGender = new ArrayList<>();

    BottomDialog bottomDialog;

    /**
     * Code saved under "sex": 1 for DIALOG_MENU_MALE, 2 for DIALOG_MENU_FEMALE, and the int
     * default 0 until a menu item is tapped.
     */
    int sex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applicant_data);
        ButterKnife.bind(this);
        tv_top_title.setText("入职申请");
        if (operGender.size()==0){
            operGender.add(DIALOG_MENU_MALE);
            operGender.add(DIALOG_MENU_FEMALE);
        }
        // Typing is limited to digits and uppercase X, so a lowercase x cannot be entered;
        // TYPE_CLASS_PHONE asks for a phone-style keypad.
        id_card.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1','2','3','4','5','6','7','8','9','0','X'};
                return numberChars;
            }

            @Override
            public  int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });
    }

    @OnClick({R.id.tv_next_step})
    public void OnClick(View view) {
        if (view.getId() == R.id.tv_next_step) {
            // A tap is dropped whenever isFastClick returns true, so a quick double tap does not
            // save twice or open two upload screens.
            if (CommonFunction.isFastClick()) return;
            if(name.getText().toString().equals("")){
                MyToast.showMsg(ApplicantDataActivity.this, "姓名不能为空！");
                return;
            }
            // gender is only filled through the dialog, so empty text here means no choice was
            // made and sex is still 0.
            if(gender.getText().toString().equals("")){
                MyToast.showMsg(ApplicantDataActivity.this, "姓别不能为空！");
                return;
            }

            try {
                // IDCardValidate can throw ParseException, which the catch below only logs; in
                // that case nothing is saved and no screen opens.
                if(!IDCard.IDCardValidate(id_card.getText().toString())){
                    MyToast.showMsg(ApplicantDataActivity.this, "请输入正确的身份证号码！");
                    return;
                }
                // commit writes synchronously, so the three values are stored before
                // UploadIDCardActivity is started.
                SharedPreferences sp=getSharedPreferences("key", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sp.edit();
                editor.putString("name",name.getText().toString());
                editor.putInt("sex",sex);
                editor.putString("id_card",id_card.getText().toString());
                //提交
                editor.commit();
                Intent intent = new Intent(ApplicantDataActivity.this, UploadIDCardActivity.class);
                startActivity(intent);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.re_gender})
    public void onGender() {
        if (CommonFunction.isFastClick()) return;
        bottomDialog = new BottomDialog(ApplicantDataActivity.this, operGender, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view must be a LinearLayout whose first child is the label TextView;
                // a label matching neither constant leaves gender and sex unchanged.
                LinearLayout linearLayout = (LinearLayout) v;
                TextView textView = (TextView) linearLayout.getChildAt(0);
                String genderName = textView.getText().toString();
                if (genderName.equals(DIALOG_MENU_MALE)) {
                    gender.setText(DIALOG_MENU_MALE);
                    sex=1;
                } else if (genderName.equals(DIALOG_MENU_FEMALE)) {
                    gender.setText(DIALOG_MENU_FEMALE);
                    sex=2;
                }
                // bottomDialog is the field assigned just above, so the listener dismisses the
                // dialog that delivered this click.
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

}
