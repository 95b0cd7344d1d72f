package com.jalsavel.zssc.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ProductListActivity;
import com.jalsavel.zssc.activity.SearchActivity;
import com.jalsavel.zssc.model.Category;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.OneCategory;
import com.jalsavel.zssc.model.base.TwoCategory;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分类 tab: first-level categories on the left, the chosen one's sub-categories on the right; a
 * sub-category opens its product list. 推荐 selects the first (server-ordered) category again.
 */
public class CategoryFragment extends BaseFragment {

    @BindView(R.id.recommend)
    TextView recommend;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.customer_service)
    TextView customerService;
    @BindView(R.id.first_listView)
    ListView firstListView;
    @BindView(R.id.secondary_listView)
    ListView secondaryListView;
    Unbinder unbinder;
    private ArrayList<OneCategory> firstList = new ArrayList<>();
    private ArrayList<TwoCategory> secondList = new ArrayList<>();
    private int selected = -1;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerView = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, mContainerView);
        firstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        secondaryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), productListActivity());
                intent.putExtra("CategoryId", secondList.get(position).getCategory_id());
                intent.putExtra("media_type", 3);
                startActivity(intent);
            }
        });
        getFirstCategory();
        return mContainerView;
    }

    /**
     * 一级分类
     */
    protected Observable<MyResult<ArrayList<OneCategory>>> firstCategory() {
        return ApiFactory.getXynSingleton().AppCategory("");
    }

    /**
     * 二级分类
     */
    protected Observable<MyResult<Category>> categoryTree(String category_id) {
        return ApiFactory.getXynSingleton().AppCategoryTree(category_id);
    }

    protected Class<?> productListActivity() {
        return ProductListActivity.class;
    }

    protected Class<?> searchActivity() {
        return SearchActivity.class;
    }

    private void getFirstCategory() {
        addSubscription(firstCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<OneCategory>>() {
                    @Override
                    public void onSuccess(ArrayList<OneCategory> data) {
                        super.onSuccess(data);
                        firstList.clear();
                        if (data != null) {
                            firstList.addAll(data);
                        }
                        selected = -1;
                        select(0);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                }));
    }

    private void select(int position) {
        if (firstListView == null || position >= firstList.size()) {
            return;
        }
        selected = position;
        ArrayList<String> names = new ArrayList<>();
        for (OneCategory category : firstList) {
            names.add(category.getCategory_name());
        }
        firstListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, names) {
            @NonNull
            @Override
            public View getView(int i, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(i, convertView, parent);
                // The chosen category is white on red; the others grey.
                ((TextView) view).setTextColor(i == selected ? Color.WHITE : Color.DKGRAY);
                view.setBackgroundColor(i == selected ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0xF5, 0xF5, 0xF5));
                return view;
            }
        });
        getCategoryTree(firstList.get(position).getCategory_id());
    }

    private void getCategoryTree(String category_id) {
        addSubscription(categoryTree(category_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Category>() {
                    @Override
                    public void onSuccess(Category data) {
                        super.onSuccess(data);
                        secondList.clear();
                        if (data != null && data.getTwoCategory() != null) {
                            secondList.addAll(data.getTwoCategory());
                        }
                        if (secondaryListView != null) {
                            secondaryListView.setAdapter(new SecondAdapter());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                }));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend:
                select(0);
                break;
            case R.id.search:
                startActivity(new Intent(getActivity(), searchActivity()).putExtra("media_type", 2));
                break;
            case R.id.customer_service:
                Unicorn.openServiceActivity(getActivity(), "客服", new ConsultSource("", "店铺", "custom information string"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    class SecondAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return secondList.size();
        }

        @Override
        public Object getItem(int position) {
            return secondList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false);
            }
            ImageView ivPic = view.findViewById(R.id.iv_pic);
            TextView tvName = view.findViewById(R.id.tv_name);
            Glide.with(mContext).load(secondList.get(position).getCategory_img()).into(ivPic);
            tvName.setText(secondList.get(position).getCategory_name());
            return view;
        }
    }
}
