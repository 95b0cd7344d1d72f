/*
 * Collects the applicant's organisation and department on the last application step and saves both
 * to the private "key" shared preferences. onCreate sets the title and wires the back arrow to
 * finish and the next-step button to submit. submit checks both fields, writes them, shows a toast
 * and closes the screen.
 */
package com.jalsavel.zssc.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.MyToast;

/**
 * 入职申请, last step: the organisation and department, kept in the "key" preferences with the
 * applicant data of the steps before.
 */
public class OrganizationDataActivity extends BaseActivity {
    private EditText etCompany;
    private EditText etDepartment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_data);
        ((TextView) findViewById(R.id.tv_top_title)).setText("入职申请");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etCompany = findViewById(R.id.et_company);
        etDepartment = findViewById(R.id.et_department);
        findViewById(R.id.tv_next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String company = etCompany.getText().toString().trim();
        String department = etDepartment.getText().toString().trim();
        // The fields are trimmed first, so whitespace-only input counts as empty; nothing is
        // stored until both fields have text.
        if (TextUtils.isEmpty(company) || TextUtils.isEmpty(department)) {
            MyToast.showMsg(this, "请填写所属机构和部门");
            return;
        }
        // Uses the same "key" file as the earlier steps, so these two keys are added next to that
        // data. Writing a key again replaces its old value.
        SharedPreferences.Editor editor = getSharedPreferences("key", Context.MODE_PRIVATE).edit();
        editor.putString("company", company);
        editor.putString("department", department);
        // commit writes synchronously on the main thread. This runs before the success toast and
        // finish.
        editor.commit();
        MyToast.showMsg(this, "提交成功");
        finish();
    }
}
