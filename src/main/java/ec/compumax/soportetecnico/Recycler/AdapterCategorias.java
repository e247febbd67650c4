/*
 * Binds a list of DataCategoria items to carview_categorias cards for a RecyclerView. Each card
 * gets the item's category name in its label and its image loaded by Glide from the item's image
 * string. The list is read directly by both getItemCount and onBindViewHolder.
 */
package ec.compumax.soportetecnico.Recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ec.compumax.soportetecnico.R;

import java.util.List;

public class AdapterCategorias extends RecyclerView.Adapter<AdapterCategorias.ViewHolder> {

    /**
     * Held as passed, not copied. After the caller changes this list, it must notify the adapter
     * before rows reflect the change.
     */
    List<DataCategoria> dataAdapters;
    Context context;


    public AdapterCategorias(List<DataCategoria> getDataAdapter, Context context) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
    }

    @Override
    public AdapterCategorias.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.carview_categorias, parent, false);

        AdapterCategorias.ViewHolder viewHolder = new AdapterCategorias.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AdapterCategorias.ViewHolder viewHolder, int position) {
        DataCategoria dataAdapter = dataAdapters.get(position);

        viewHolder.lbl_ncategoria.setText(dataAdapter.getNcategoria());

        String imagen = dataAdapter.getImagen();
        // Glide ties the request to context. A new request on a recycled ImageView replaces the
        // one left by the holder's previous item.
        Glide.with(context).load(imagen).into(viewHolder.img_categoria);

    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        public TextView lbl_ncategoria;
        ImageView img_categoria;

        public ViewHolder(View itemView) {

            super(itemView);
            lbl_ncategoria = itemView.findViewById(R.id.lbl_ncategoria);
            img_categoria = itemView.findViewById(R.id.img_categoria);

        }
    }
}
