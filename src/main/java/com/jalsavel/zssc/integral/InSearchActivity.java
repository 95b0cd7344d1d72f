/*
 * Shows a product search screen with a text field, hot search words fetched from the server, and
 * search terms stored in a local greenDAO table. Three actions build an intent for
 * InProductListActivity that carries the chosen term: picking a hot word, picking a history label,
 * or pressing the keyboard's search action. If the caller set the InProductListActivity extra,
 * that intent is returned as this screen's result; otherwise it starts that activity. In both
 * cases this screen then finishes. A second mode, entered with the delete button, hides the labels
 * and lists each stored term in a flow layout with its own delete button; complete returns to
 * label mode. historyDao must be opened by initDB before any query, insert or delete, and onCreate
 * does this through initSearchHistory.
 */
package com.jalsavel.zssc.integral;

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
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InSearchActivity extends BaseActivity {

  @BindView(R.id.ed_content)
  EditText ed_content;
  @BindView(R.id.search)
  TextView search;
  @BindView(R.id.delete_all)
  TextView delete_all;
  @BindView(R.id.delete)
  ImageView delete;
  @BindView(R.id.complete)
  TextView complete;
  /**
   * Opened by initDB in onCreate. Every history method below dereferences it, so they rely on
   * onCreate having run.
   */
  private HistoryDao historyDao;
  /**
   * Kept so onDestroy can close the database it opened.
   */
  private DaoMaster.DevOpenHelper helper;
  private TextView mTvDelete;
  @BindView(R.id.search_history)
  LabelsView searchHistory;
  private String product_name;
  @BindView(R.id.flowLayout_history)
  AutoFlowLayout flowLayoutHistory;
  /**
   * historyList holds the History rows from the latest query. history_list holds their names in
   * the order the history labels were set, so a label's position indexes straight into it.
   */
  private List<History> historyList = new ArrayList<>();
  private List<String> history_list = new ArrayList<>();
  private View item;
  @BindView(R.id.search_hot)
  LabelsView searchHot;
  @BindView(R.id.tv_hot_search)
  TextView tvHotSearch;
  /**
   * Read from the starting intent. It decides between handing the chosen term back with setResult
   * and starting a new product list.
   */
  private boolean IsproductListActivity = false;
  /**
   * Hot words in label order, indexed by position in the hot label click listener.
   */
  private List<String> hot_Search = new ArrayList<>();

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_in_search);
    // Binding has to follow setContentView, since the views are looked up in the layout that call
    // just installed.
    ButterKnife.bind(this);
    ed_content.setFocusable(true);
    ed_content.requestFocus();
    ed_content.setFocusableInTouchMode(true);
    ed_content.requestFocusFromTouch();
    // Starts in label mode, with history labels and hot words visible and the delete-mode controls
    // hidden.
    showdelete();
    IsproductListActivity = getIntent().getBooleanExtra("InProductListActivity", false);
    initHotSearch();
    initSearchHistory();
    searchHot.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
      @Override public void onLabelClick(TextView label, Object data, int position) {
        // position equals the index in hot_Search because setHotLable built the labels from that
        // list in the same order.
        product_name = hot_Search.get(position);
        Intent mIntent = new Intent(InSearchActivity.this, InProductListActivity.class).putExtra(
            "product_name", product_name).putExtra("media_type", 2);
        // When opened from the product list, the term goes back with result code 0; otherwise a
        // new list screen opens. Either way this screen finishes.
        if (IsproductListActivity) {
          setResult(0, mIntent);
        } else {
          startActivity(mIntent);
        }
        finish();
      }
    });
    // History labels follow the same path as hot words, but a term picked here is not stored
    // again.
    searchHistory.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
      @Override public void onLabelClick(TextView label, Object data, int position) {
        product_name = history_list.get(position);
        Intent mIntent = new Intent(InSearchActivity.this, InProductListActivity.class).putExtra(
            "product_name", product_name).putExtra("media_type", 2);
        if (IsproductListActivity) {
          setResult(0, mIntent);
        } else {
          startActivity(mIntent);
        }
        finish();
      }
    });
    ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Any other action returns false, so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // The trimmed text is stored before navigating. An empty field gives an empty term,
          // which is stored and searched like any other.
          product_name = ed_content.getText().toString().trim();
          insertDB(product_name);
          Intent mIntent = new Intent(InSearchActivity.this, InProductListActivity.class).putExtra(
              "product_name", product_name).putExtra("media_type", 2);
          if (IsproductListActivity) {
            setResult(0, mIntent);
          } else {
            startActivity(mIntent);
          }
          finish();
          return true;
        }
        return false;
      }
    });
  }

  private void initSearchHistory() {
    initDB();
    queryAllDB();
  }

  /**
   * 热搜词
   */
  private void initHotSearch() {
    getHotSearch();
  }

  /**
   * 获取热搜词
   */
  private void getHotSearch() {
    // Cleared first so a repeated fetch does not append a second copy of the words.
    hot_Search.clear();
    // The request runs on an IO thread and its result arrives on the main thread, where
    // setHotLable can safely update the label view.
    addSubscription(ApiFactory.getXynSingleton()
        .in_HotWords(null)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new MyObserver<List<SearchHot>>() {
          @Override public void onSuccess(List<SearchHot> binMap) {
            super.onSuccess(binMap);
            setHotLable(binMap);
          }

          // On failure the hot labels stay empty, because the list was cleared before the request.
          @Override public void onFail(String error, String msg) {
            super.onFail(error, msg);
          }
        }));
  }

  /**
   * 设置热搜标签
   */
  private void setHotLable(final List<SearchHot> list) {
    for (SearchHot searchHot : list) {
      String words = searchHot.getWords();
      hot_Search.add(words);
    }
    searchHot.setLabels(hot_Search);
  }

  @Override protected void onDestroy() {
    // helper is null only if initDB never ran.
    if (helper != null) {
      helper.close();
    }
    super.onDestroy();
  }

  @Override protected void onResume() {
    super.onResume();
    // The keyboard is requested after a 98 ms delay, on the Timer's own thread. Cancelling the
    // timer inside the task ends that thread after its single run.
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override public void run() {
        InputMethodManager inputManager =
            (InputMethodManager) ed_content.getContext().
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(ed_content, 0);
        timer.cancel();
      }
    }, 98);
  }

  @OnClick({ R.id.complete, R.id.search, R.id.delete, R.id.delete_all })
  public void OnClick(View view) {
    // Each case returns early when CommonFunction.isFastClick reports a repeated click.
    switch (view.getId()) {
      case R.id.complete:
        if (CommonFunction.isFastClick()) return;
        // Leaving delete mode reloads the labels, since rows may have been deleted while the
        // labels were hidden.
        showdelete();
        queryAllDB();
        break;
      case R.id.delete:
        if (CommonFunction.isFastClick()) return;
        showdeleteAll();
        break;
      case R.id.delete_all:
        if (CommonFunction.isFastClick()) return;
        if (historyDao != null) {
          // Clears the whole table. queryAllDeleteDB then rebuilds the flow layout, which ends up
          // empty.
          historyDao.deleteAll();
        }
        queryAllDeleteDB();
        break;
      case R.id.search:
        if (CommonFunction.isFastClick()) return;
        // The search text button only closes this screen.
        finish();
        break;
      default:
    }
  }

  private void initDB() {
    // Opens the Person_db database. The helper keeps the connection that onDestroy later closes.
    helper = new DaoMaster.DevOpenHelper(this, "Person_db", null);
    DaoSession daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    historyDao = daoSession.getHistoryDao();
  }

  private void insertDB(String s) {
    // Fetches all rows with no ordering. The loop deletes any row whose name equals s, so each
    // name is stored at most once, which the unique() lookup in deleteDBByName relies on.
    historyList = historyDao.queryBuilder().list();
    Log.d("insertDB", "insertDB: " + history_list.toString());
    if (historyList != null && historyList.size()>0){
      for (History history:historyList){
        Log.d("history", "insertDB: "+ history.getName());
        if (s.equals(history.getName())){
          Log.d("history", "insertDB: 包含");
          deleteDBByName(s);
          Log.d("history", "insertDB: 删除成功");
        }else {
          Log.d("history", "insertDB: 不包含");
        }
      }
    }
    Log.d("insertDB", "insertDB: " + historyList.size());
    Log.d("insertDB", "insertDB: " + history_list.size());
    // The size check uses the list as it was read before the loop's deletion. With 21 stored rows
    // and a new term, 21 > 20, so the first listed row is deleted and the insert leaves 21 rows.
    // The check skips this deletion when the first row is the term itself, which the loop has
    // already removed.
    if (historyList.size() > 20 && !s.equals(historyList.get(0).getName())) {
      deleteDBByName(historyList.get(0).getName());
    }
    Log.d("insertDB", "insertDB: " + historyList.size());
    // The null id leaves key assignment to greenDAO on insert.
    History history = new History(null, s);
    historyDao.insert(history);
  }

  private void queryAllDeleteDB() {
    // Rebuilds delete mode from scratch: old item views are removed, then one search_flow_item is
    // inflated per row, in descending id order.
    if (flowLayoutHistory != null) {
      flowLayoutHistory.clearViews();
    }
    historyList.clear();
    history_list.clear();
    historyList = historyDao.queryBuilder().orderDesc(HistoryDao.Properties.Id).list();
    if (historyList != null && historyList.size() > 0) {
      for (int i = 0; i < historyList.size(); i++) {
        item = LayoutInflater.from(this).inflate(R.layout.search_flow_item, null);
        TextView tv_flow = item.findViewById(R.id.tv_flow);
        mTvDelete = item.findViewById(R.id.tv_delete);
        final String name = historyList.get(i).getName();
        tv_flow.setText(name);
        flowLayoutHistory.addView(item);
        // Each item's delete button removes its own captured name and then redraws every remaining
        // item from the table.
        mTvDelete.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            deleteDBByName(name);
            queryAllDeleteDB();
          }
        });
      }
    }
    Log.d("queryAllDB", "queryAllDB: " + history_list.toString());
  }

  /**
   * 根据记录名删除记录
   *
   * @param name 记录名称
   */
  private void deleteDBByName(String name) {
    History history =
        historyDao.queryBuilder().where(HistoryDao.Properties.Name.eq(name)).build().unique();
    historyDao.delete(history);
  }

  public void showdeleteAll() {
    complete.setVisibility(View.VISIBLE);
    delete_all.setVisibility(View.VISIBLE);
    delete.setVisibility(View.GONE);
    searchHistory.setVisibility(View.GONE);
    tvHotSearch.setVisibility(View.GONE);
    searchHot.setVisibility(View.GONE);
    flowLayoutHistory.setVisibility(View.VISIBLE);
    // The flow layout is refilled each time delete mode is entered, so it reflects any deletions
    // made since the last time.
    queryAllDeleteDB();
  }

  public void showdelete() {
    complete.setVisibility(View.GONE);
    delete_all.setVisibility(View.GONE);
    delete.setVisibility(View.VISIBLE);
    searchHistory.setVisibility(View.VISIBLE);
    tvHotSearch.setVisibility(View.VISIBLE);
    searchHot.setVisibility(View.VISIBLE);
    flowLayoutHistory.setVisibility(View.GONE);
  }

  /**
   * 查询全部
   */
  private void queryAllDB() {
    // Both lists are rebuilt from the table, highest id first, and history_list goes to the labels
    // so that label positions match its indices.
    historyList.clear();
    history_list.clear();
    historyList = historyDao.queryBuilder().orderDesc(HistoryDao.Properties.Id).list();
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
