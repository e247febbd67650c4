/*
 * Shows Personal entries as cards with name, cargo and a circular profile picture, and narrows
 * them by a text search. The adapter keeps two references: localList, the full list given to the
 * constructor, and dataAdapters, the list currently bound; at first both point to the same object.
 * Each search builds a result from localList on a worker thread, and publishResults swaps that
 * result into dataAdapters. getItemCount and onBindViewHolder then follow the latest filter, while
 * localList stays the source for every later search.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPersonal extends RecyclerView.Adapter<AdapterPersonal.ViewHolder> implements Filterable {
    /**
     * List the RecyclerView actually shows; publishResults replaces it after each search.
     */
    List<Personal> dataAdapters;
    Context context;
    /**
     * Full list used as the search source; it is assigned once here and never replaced, so
     * searches always start from every entry.
     */
    private List<Personal> localList;

    public AdapterPersonal(List<Personal> getDataAdapter, Context context) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
        // Both fields start as the same list object, so before any search the shown list and the
        // search source are identical.
        localList = getDataAdapter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_personal, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        // position indexes dataAdapters, the filtered list, not localList.
        final Personal dataAdapter =  dataAdapters.get(position);

        viewHolder.lbl_nombre.setText(dataAdapter.getNpersonal());
        viewHolder.lbl_cargo.setText(dataAdapter.getCargo());
        String filePath = dataAdapter.getImagen();

        /*Se utiliza la libreria glide para cargar la imagen de perfil del usuario*/
        Glide.with(context)
                .load(filePath)
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.usuario)
                .into(viewHolder.img_personal);
    }

    @Override
    public int getItemCount() {
        // The count follows the current filter, so it shrinks and grows with each search.
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView lbl_cargo, lbl_nombre;
        public ImageView img_personal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            lbl_cargo = itemView.findViewById(R.id.lbl_cargo);
            lbl_nombre = itemView.findViewById(R.id.lbl_nombre);
            img_personal = itemView.findViewById(R.id.img_personal);
        }
    }

    /*Funcion que nos permite realizar el filtro para buscar el contacto deseado*/

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter; its two methods share nothing but the adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                // This runs on a worker thread: the list shown changes only in publishResults.
                List<Personal> resultado;
                if (charString != null && !charString.isEmpty()){
                    List<Personal> filteredList =  new ArrayList<>();
                    for (Personal row : localList){
                        // Case-insensitive substring match on cargo or name: a query "SOP" matches
                        // a cargo "Soporte" because both sides are lowercased. With ||, a row that
                        // matches both fields is still added only once.
                        if (row.getCargo().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getNpersonal().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(row);
                        }
                    }
                    resultado = filteredList;
                }else{
                    // An empty query restores the full list object itself rather than a copy of
                    // it.
                    resultado = localList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; notifyDataSetChanged redraws every row because old and
                // new lists are not compared.
                dataAdapters = (ArrayList<Personal>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
