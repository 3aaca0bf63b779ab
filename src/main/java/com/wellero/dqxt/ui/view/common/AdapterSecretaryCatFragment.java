/*
 * Feeds a RecyclerView with one row per SecretaryCatFirstModel. Each new holder is inflated from
 * item_recyclerview_secretarycatfragment. On bind, the row's model and the single ViewTagGroup
 * given at construction go to HolderSecretaryCatFragment.setData. The list is kept by reference,
 * not copied, so the row count is whatever the caller's list holds when the adapter is asked.
 */
package com.wellero.dqxt.ui.view.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellero.dqxt.R;
import com.wellero.dqxt.entity.model.SecretaryCatFirstModel;
import com.wellero.dqxt.ui.view.SlidingSelector.ViewTagGroup;

import java.util.List;

public class AdapterSecretaryCatFragment extends RecyclerView.Adapter<HolderSecretaryCatFragment> {

    private Context context;
    private ViewTagGroup vtg;
    private List<SecretaryCatFirstModel> listdata;
    private LayoutInflater mLayoutInflater;

    public AdapterSecretaryCatFragment(Context context, List<SecretaryCatFirstModel> list,ViewTagGroup vtg) {
        this.context = context;
        this.listdata = list;
        this.vtg = vtg;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public HolderSecretaryCatFragment onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_recyclerview_secretarycatfragment, parent, false);
        HolderSecretaryCatFragment vh = new HolderSecretaryCatFragment(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(HolderSecretaryCatFragment holder,  int position) {
        SecretaryCatFirstModel model = listdata.get(position);
        // Tags the row view with its position, which stays correct only until the list changes and
        // the row is bound again.
        holder.itemView.setTag(position);
        holder.setData(model, vtg);

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

}
