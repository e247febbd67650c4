/*
 * Lists products as cards and filters them by a typed query. localList keeps the full list from
 * the constructor and dataAdapters holds what is shown; both start as the same list. getFilter's
 * Filter builds a subset of localList off the UI thread, and publishResults swaps it into
 * dataAdapters and redraws every row.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterProductos extends RecyclerView.Adapter<AdapterProductos.ViewHolder> implements Filterable {

    List<Productos> dataAdapters;
    Context context;
    //LIST
    private List<Productos> localList;

    public AdapterProductos(List<Productos> getDataAdapter, Context context){
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.localList = getDataAdapter;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_productos,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position indexes dataAdapters, the filtered list, so once a filter is applied it no
        // longer follows localList order.
        final Productos dataAdapter = dataAdapters.get(position);


        viewHolder.lbl_codigo.setText(dataAdapter.getIditem());
        // The name line joins item name and location with " - ", e.g. nitem "Mouse" and ubicacion
        // "B1" give "Mouse - B1".
        viewHolder.lbl_nombre.setText(dataAdapter.getNitem()+" - "+dataAdapter.getUbicacion());
        viewHolder.lbl_stock.setText(dataAdapter.getSaldo());
        viewHolder.lbl_precio.setText(dataAdapter.getPventa());
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty query restores the full list. Otherwise a row matches when the query is
                // a substring of getNitem() or getSaldo(), ignoring case, e.g. "mou" matches
                // "Mouse". This runs on the filter's worker thread, so only publishResults, on the
                // UI thread, assigns dataAdapters.
                String charString = constraint.toString();
                List<Productos> lista;
                if (charString == null || charString.isEmpty()){
                    lista = localList;
                } else {
                    List<Productos> filteredList = new ArrayList<>();
                    // Filtering always starts from localList, so the result for "mo" after "mou"
                    // does not depend on the earlier result.
                    for (Productos row : localList) {

                        if (row.getNitem().toLowerCase().contains(charString.toLowerCase()) || row.getSaldo().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    lista = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = lista;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast needs each list reaching here to be an ArrayList. filteredList always
                // is, and localList is whatever the constructor received. notifyDataSetChanged
                // rebinds all visible rows because no item-level changes are computed.
                dataAdapters = (ArrayList<Productos>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the four text views of cardview_productos, found once per inflated card.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView  lbl_nombre, lbl_codigo ,lbl_stock, lbl_precio;

        public ViewHolder(View itemView) {
            super(itemView);

            lbl_codigo = itemView.findViewById(R.id.lbl_codigo);
            lbl_nombre = itemView.findViewById(R.id.lbl_nombre);

            lbl_stock = itemView.findViewById(R.id.lbl_stock);
            lbl_precio = itemView.findViewById(R.id.lbl_precio);

        }
    }
}
