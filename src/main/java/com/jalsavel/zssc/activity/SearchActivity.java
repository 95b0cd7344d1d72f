/*
 * Shows a search screen with hot keywords from the server, a locally stored search history, and a
 * text box for typed queries. A typed query goes through checkIfDisscount, which asks the server
 * about the text and then either opens a details screen or saves the query to history and routes
 * it to the product list. A tap on a hot or history label routes straight to the product list.
 * History lives in a greenDAO History table opened in initDB, so initDB must run before any query,
 * insert or delete. The screen switches between a normal label view and an edit view whose items
 * each have a delete button.
 */
package com.jalsavel.zssc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.example.library.AutoFlowLayout;
import com.google.gson.JsonObject;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.SearchHot;
import com.jalsavel.zssc.model.entity.History;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.sam.greendao.gen.DaoMaster;
import com.sam.greendao.gen.DaoSession;
import com.sam.greendao.gen.HistoryDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills the BindView fields, so none of them can be used before
     * that call.
     */
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.delete_all)
    TextView delete_all;
    @BindView(R.id.complete)
    TextView complete;

    @BindView(R.id.search_hot)
    LabelsView searchHot;

    @BindView(R.id.delete)
    ImageView delete;

    @BindView(R.id.tv_hot_search)
    TextView tvHotSearch;

    @BindView(R.id.flowLayout_history)
    AutoFlowLayout flowLayoutHistory;

    @BindView(R.id.search_history)
    LabelsView searchHistory;
    /**
     * Delete button of the history item inflated last; each item's click listener is attached
     * through it while that item is built.
     */
    private TextView mTvDelete;

    /**
     * History item view inflated last; queryAllDeleteDB reassigns it for every row.
     */
    private View item;

    /**
     * True when the caller passed the ProductListActivity extra as true. In that case a chosen
     * keyword is handed back with setResult instead of opening a new ProductListActivity.
     */
    private boolean IsproductListActivity = false;
    /**
     * Keyword chosen or typed last. The response handler in checkIfDisscount reads this field, not
     * its query parameter, when it saves history and routes.
     */
    private String product_name ;
    /**
     * Hot keywords in the same order as the searchHot labels, so a label's position indexes this
     * list.
     */
    private List<String> hot_Search = new ArrayList<>();
    private HistoryDao historyDao;
    private DaoMaster.DevOpenHelper devOpenHelper;

    /**
     * Raw History rows from the latest database read; each query replaces the list rather than
     * appending to it.
     */
    private List<History> historyList = new ArrayList<>();
    /**
     * Names shown as searchHistory labels, in label order. Only queryAllDB fills this list.
     */
    private List<String> history_list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Focus goes to the input box at once, so the keyboard requested in onResume targets it.
        ed_content.setFocusable(true);
        ed_content.requestFocus();
        ed_content.setFocusableInTouchMode(true);
        ed_content.requestFocusFromTouch();
        // Starts in normal mode: labels are visible and the edit-mode flow layout is hidden.
        showdelete();

        Intent intent = getIntent();
        IsproductListActivity = intent.getBooleanExtra("ProductListActivity",false);
        initHotSearch();
        initSearchHistory();

        // Both label listeners build the same ProductListActivity intent with media_type 2. With
        // IsproductListActivity set, the intent becomes this screen's result with code 0;
        // otherwise it is started. Either way this screen then closes.
        searchHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                product_name = hot_Search.get(position);
                Intent intent = new Intent(SearchActivity.this,ProductListActivity.class).putExtra("product_name", product_name).putExtra("media_type",2);
                if (IsproductListActivity){
                    setResult(0,intent);
                }else {
                    startActivity(intent);
                }
                finish();
            }
        });

        // History labels route the same way, indexing history_list, which queryAllDB keeps in
        // label order. The tapped word is not saved to history again.
        searchHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {

                product_name = history_list.get(position);
                Intent intent = new Intent(SearchActivity.this,ProductListActivity.class).putExtra("product_name", product_name).putExtra("media_type",2);
                if (IsproductListActivity){
                    setResult(0,intent);
                }else {
                    startActivity(intent);
                }
                finish();
            }
        });

        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed and returns true; every other
                // action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    product_name = ed_content.getText().toString().trim();

                    if(product_name.indexOf("ZSSC")!=-1){
                        product_name.substring(0,product_name.indexOf("ZSSC"));
                    }
                    Log.d("yhjjj", product_name);

                    // A submitted query goes through the server check rather than straight to the
                    // product list.
                    checkIfDisscount(product_name);

                    flag = true;
                }
                return flag;
            }
        });

    }


    /**
     * Sends the query to SearchGoodszs on an IO thread and handles the reply on the main thread.
     * State "1" reads sc_id, base and coupon_money from the data object and opens
     * ProductDetails2Activity; this screen stays open and nothing is saved to history. State "0"
     * saves the keyword and routes it the way a label tap does. Any other state, or an error, is
     * only logged.
     */
    private void checkIfDisscount(String query){
        Log.d("checkIfDisscount", query);

        Subscription subscription = ApiFactory.getXynSingleton()
                .SearchGoodszs(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("checkIfDisscount", "onCompleted:" );
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("checkIfDisscount", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(MyResult<JsonObject> myResult) {

                        String state = myResult.getState();
                        String code = myResult.getMsg();
                        switch (state){
                            case "1":
                                Log.d("checkIfDisscount", "1");
                                String goodsPrice = myResult.getData().get("coupon_price").getAsString();
                                String goodsId = myResult.getData().get("sc_id").getAsString();
                                String goodsJuan = myResult.getData().get("base").getAsString();
                                // coupon_money is parsed as a double and sent under goods_price,
                                // so it must be numeric text.
                                double goodsJuanNum = Double.parseDouble(myResult.getData().get("coupon_money").getAsString());

                                startActivity(new Intent(SearchActivity.this,ProductDetails2Activity.class)
                                        .putExtra("goods_id",goodsId)
                                        .putExtra("goods_juan",goodsJuan)
                                        .putExtra("goods_price",goodsJuanNum));

                                break;
                            case "0":
                                Log.d("checkIfDisscount", "0");

                                // Saving before routing puts this keyword first in queryAllDB's
                                // Id-descending order the next time history is shown.
                                insertDB(product_name);

                                Intent intent = new Intent(SearchActivity.this,ProductListActivity.class)
                                        .putExtra("product_name", product_name).putExtra("media_type",2);
                                if (IsproductListActivity){
                                    setResult(0,intent);
                                }else {
                                    startActivity(intent);
                                }
                                finish();
                                break;
                        }
                    }
                });

        addSubscription(subscription);

    }

    /**
     * Drops the first and last characters: "[abc]" gives "abc". A string shorter than two
     * characters gives an empty string.
     */
    private String delFH(String data) {

        if (!data.equals("") && data.length() >= 2) {
            data = data.substring(1, data.length() - 1);
        } else {
            data = "";
        }
        return data;
    }

    /**
     * Opens the database before the first read, because queryAllDB uses historyDao.
     */
    private void initSearchHistory() {

        initDB();

        queryAllDB();
    }

    private void initHotSearch() {
        getHotSearch();
    }

    private void getHotSearch() {
        // Clears old keywords first, so a repeated call does not append duplicates to the label
        // list.
        hot_Search.clear();
        Subscription subscription = ApiFactory.getXynSingleton().HotWords(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<List<SearchHot>>() {
                    @Override
                    public void onSuccess(List<SearchHot> result) {
                        super.onSuccess(result);

                        // observeOn puts this callback on the main thread, so the labels can be
                        // set directly.
                        setHotLable (result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Copies each item's words into hot_Search in response order, then shows them as labels.
     */
    private void setHotLable(List<SearchHot> result) {
        String words;
        for (SearchHot search : result) {
            words = search.getWords();
            hot_Search.add(words);
        }
        searchHot.setLabels(hot_Search);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After 98 ms, on the timer's own thread, asks the input method to show the keyboard for
        // ed_content. The timer is then cancelled so its thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) ed_content.getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(ed_content, 0);
                timer.cancel();
            }
        }, 98);

    }

    @Override
    protected void onDestroy() {
        // The helper exists only after initDB has run; closing it releases the database opened in
        // onCreate.
        if (devOpenHelper != null) {
            devOpenHelper.close();
        }
        super.onDestroy();
    }

    /**
     * Each branch returns early when CommonFunction.isFastClick reports true, so rapid repeat
     * clicks are ignored.
     */
    @OnClick({R.id.search,R.id.delete_all,R.id.complete,R.id.delete})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.search:
                if (CommonFunction.isFastClick()){
                    return;
                }
                // The search view only closes this screen; queries are submitted through the
                // keyboard action.
                finish();
                break;
            case R.id.delete_all:
                if (CommonFunction.isFastClick()){
                    return;
                }
                // Removes every History row, then rebuilds the edit-mode flow layout, which is now
                // empty.
                if (historyDao != null){
                    historyDao.deleteAll();
                }
                queryAllDeleteDB();
                break;
            case R.id.delete:
                if (CommonFunction.isFastClick()){
                    return;
                }
                showdeleteAll();
                break;
            case R.id.complete:
                if (CommonFunction.isFastClick()){
                    return;
                }
                // Leaving edit mode reloads the labels, because deletions made in edit mode
                // changed the table and emptied history_list.
                showdelete();
                queryAllDB();

                break;
        }
    }
    /**
     * Switches to edit mode: shows complete and delete-all, hides the labels and the hot section,
     * and fills the flow layout with deletable items.
     */
    public void showdeleteAll(){
        complete.setVisibility(View.VISIBLE);
        delete_all.setVisibility(View.VISIBLE);

        delete.setVisibility(View.GONE);
        searchHistory.setVisibility(View.GONE);

        tvHotSearch.setVisibility(View.GONE);
        searchHot.setVisibility(View.GONE);
        flowLayoutHistory.setVisibility(View.VISIBLE);

        queryAllDeleteDB();
    }

    /**
     * Restores normal mode, the inverse of showdeleteAll. It does not reload history itself;
     * callers run queryAllDB when they need that.
     */
    public void showdelete(){
        complete.setVisibility(View.GONE);
        delete_all.setVisibility(View.GONE);

        delete.setVisibility(View.VISIBLE);
        searchHistory.setVisibility(View.VISIBLE);

        tvHotSearch.setVisibility(View.VISIBLE);
        searchHot.setVisibility(View.VISIBLE);
        flowLayoutHistory.setVisibility(View.GONE);
    }

    /**
     * Opens the Person_db database through greenDAO and keeps a HistoryDao for every later read
     * and write.
     */
    private void initDB() {  //初始化数据库
        devOpenHelper = new DaoMaster.DevOpenHelper
                (this, "Person_db", null);
        DaoSession daoSession = new DaoMaster(devOpenHelper.getWritableDb()).newSession();
        historyDao = daoSession.getHistoryDao();
    }
    /**
     * Moves an existing entry with the same name to the newest position by deleting it and then
     * inserting it again. When the table is large, it also removes one old row.
     */
    private void insertDB(String product_name) { //使用GreenDao插入搜索记录
        String label = "";
        // Reads all rows without ordering, so index 0 is whichever row the database returns first.
        this.historyList = historyDao.queryBuilder().list();

        Log.d("insertDB", "insertDB: " + history_list.toString());
        if (historyList != null&& historyList.size() > 0) {//判断数据库是否为空
            for (History history : historyList) {//如果不为空，遍历数据库文件，查找与输入的label相同的值，有则删除。
                Log.d("history", "insertDB: " + history.getName());
                if (product_name.equals(history.getName())) {
                    Log.d("history", "insertDB: 包含");
                    deleteDBByName(product_name);
                    Log.d("history", "insertDB: 删除成功");
                } else Log.d("history", "insertDB: 不包含");

            }
        }
        Log.d("insertDB", "insertDB: " + historyList.size());
        Log.d("insertDB", "insertDB: " + history_list.size());

        // The size check uses the list read before the deletes above. Example: with 21 rows and a
        // new name not among them, row 0's name is deleted and the new row inserted, leaving 21
        // rows. If the name matched another row, that row is deleted too, leaving 20.
        if (historyList.size() > 20 && !product_name.equals(historyList.get(0).getName())){//验证数据库数量，若大于20，则移除第一个
            label = historyList.get(0).getName();
            deleteDBByName(label);//移除第一个
        }
        Log.d("insertDB", "insertDB: " + historyList.size());

        // A null id lets the database assign the key on insert.
        History history1 = new History(null, product_name);//将新的内容插入数据库
        historyDao.insert(history1);
    }
    /**
     * Rebuilds the edit-mode flow layout from the table, highest Id first, with one inflated
     * search_flow_item per row.
     */
    private void queryAllDeleteDB() {  //查询全部并显示可删除的记录
        if (flowLayoutHistory != null) {
            flowLayoutHistory.clearViews();
        }
        historyList.clear();
        // history_list is emptied here and refilled only by queryAllDB, which the complete button
        // runs.
        history_list.clear();
        //查询所有的值
        historyList = historyDao.queryBuilder()
                .orderDesc(HistoryDao.Properties.Id)
                .list();

        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++){
                item = LayoutInflater.from(SearchActivity.this).inflate(R.layout.search_flow_item,null);
                TextView tvFlow = (TextView) item.findViewById(R.id.tv_flow);
                mTvDelete = (TextView) item.findViewById(R.id.tv_delete);
                // Each row's name is captured in a final local, so that row's delete button
                // removes that row rather than the last one in the loop.
                final String name = historyList.get(i).getName();
                tvFlow.setText(name);
                flowLayoutHistory.addView(item);

                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A delete rebuilds the whole layout; rows are not removed one by one.
                        deleteDBByName(name);
                        queryAllDeleteDB();
                    }
                });
            }
        }
        Log.d("queryAllDB", "queryAllDB: " + history_list.toString());
    }
    /**
     * Looks up the row whose name matches and deletes it. unique() expects at most one match,
     * which insertDB keeps true by deleting a same-name row before each insert.
     */
    private void deleteDBByName(String name) { //按名称删除记录
        History sameAddressPerson = historyDao.queryBuilder().where(HistoryDao
                .Properties.Name.eq
                        (name))
                .build().unique();
        historyDao.delete(sameAddressPerson);

    }
    /**
     * Reloads the labels with the highest Id first and copies the names into history_list, so a
     * label's position indexes that list.
     */
    private void queryAllDB() {  //查询全部

        historyList.clear();
        history_list.clear();
        //查询所有的值
        historyList = historyDao.queryBuilder()
                .orderDesc(HistoryDao.Properties.Id)
                .list();

        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size(); i++) {

                String name = historyList.get(i).getName();
                history_list.add(name);
            }
        }
        searchHistory.setLabels(history_list);
        Log.d("queryAllDB", "queryAllDB: " + history_list.toString());
    }

}
