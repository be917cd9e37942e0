/*
 * Shows a list of items for one id beneath a header image. The getInstance factory stores the id
 * and image address in the arguments; onCreate reads them back, and onCreateView builds the list,
 * loads the image and sends a GET to Urls.Ztnews with the id. The parsed reply replaces the
 * contents of zts, which is the same list object the adapter was given, so clearing, refilling and
 * notifying the adapter is how the list refreshes. Tapping a row opens NewsDetailActivity with
 * that row's id, and the back label hands control to the IZtUpdate set through setUpdate.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.ZhuantilistAdapter;
import gooogle.tian.yidiantong.bean.ZhuantiList;
import gooogle.tian.yidiantong.model.ZhuantiListModel;
import gooogle.tian.yidiantong.util.Urls;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ZhuantlistFragment extends BaseFragment {

    String url;
    String id;
    ImageView iv;
    TextView back;
    FinalBitmap fb;
    FinalHttp http;
    ZhuantilistAdapter adapter;
    PullToRefreshListView lv;
    /**
     * Created once per fragment instance, so it outlives view recreation, and the adapter is
     * handed this very object rather than a new list.
     */
    List<ZhuantiList> zts = new ArrayList<ZhuantiList>();

    public static ZhuantlistFragment getInstance(String id, String url) {
        ZhuantlistFragment fragment = new ZhuantlistFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by getInstance; without arguments, recv is null and the
        // next line throws.
        Bundle recv = getArguments();
        url = recv.getString("url");
        id = recv.getString("id");
        fb = FinalBitmap.create(getActivity());
        http = new FinalHttp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_ztlist, container, false);
        iv = (ImageView) v.findViewById(R.id.imageView1);
        back = (TextView) v.findViewById(R.id.back);
        lv = (PullToRefreshListView) v.findViewById(R.id.tugouLists);
        // The adapter exists before getList starts, so the asynchronous reply always has an
        // adapter to notify.
        adapter = new ZhuantilistAdapter(mActivity, zts);
        lv.setAdapter(adapter);
        fb.display(iv, url);
        // Runs every time the view is created; the zts.clear() in the reply keeps repeated loads
        // from piling up duplicate rows.
        getList();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // the pull-to-refresh header occupies position 0
                Intent intent = new Intent(mActivity, NewsDetailActivity.class);
                intent.putExtra("id",
                        zts.get(position - 1).getId());
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on setUpdate having been called before the label is tapped.
                update.ztback();
            }
        });
        return v;
    }

    private void getList() {
        AjaxParams params = new AjaxParams();
        // Concatenation turns a null id into the text "null" rather than failing.
        params.put("id", "" + id);
        http.get(Urls.Ztnews, params, new AjaxCallBack<String>() {

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                super.onFailure(t, errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                try {
                    ZhuantiListModel model = new ZhuantiListModel();
                    List<ZhuantiList> tempgroups = model
                            .getList(t);
                    // If parsing throws, control reaches the catch before this clear, so the old
                    // rows stay on screen.
                    zts.clear();
                    zts.addAll(tempgroups);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private IZtUpdate update;

    public IZtUpdate getUpdate() {
        return update;
    }

    public void setUpdate(IZtUpdate update) {
        this.update = update;
    }
}
