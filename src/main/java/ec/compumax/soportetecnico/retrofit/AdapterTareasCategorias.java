/*
 * Lists task categories as cards whose tint comes from each category's color keyword. Tapping a
 * card opens one of two task screens and passes the category id, the category name and the
 * catasignada value given to the adapter. Categories with asignada equal to 1 open
 * TareasAsignadasActivity, and all others open TareasActivity.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.R;
import ec.compumax.soportetecnico.TareasActivity;
import ec.compumax.soportetecnico.TareasAsignadasActivity;

import java.util.List;

public class AdapterTareasCategorias extends RecyclerView.Adapter<AdapterTareasCategorias.ViewHolder> {

    Context context;
    List<TareasCategorias> dataAdapters;
    private List<TareasCategorias> localList;
    /**
     * This value is the same for every row and is sent as the "idtcatasignada" extra on each
     * click.
     */
    int catasignada;

    public AdapterTareasCategorias(List<TareasCategorias> getDataAdapter, Context context, int catasignada) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.localList = getDataAdapter;
        this.catasignada =catasignada;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_tareas_categorias, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final TareasCategorias dataAdapter = dataAdapters.get(position);
        // Starts from the light blue default, which a null or unknown keyword keeps;
        // TextUtils.equals accepts null. Each matching keyword replaces it, so "warning" gives
        // R.color.dos and "primary" gives R.color.azul.
        int id_color = android.R.color.holo_blue_light;
        String color = dataAdapter.getColor();
        if(TextUtils.equals(color, "info")){ id_color = android.R.color.holo_blue_light;}
        if(TextUtils.equals(color, "warning")){ id_color = R.color.dos;}
        if(TextUtils.equals(color, "success")){ id_color = R.color.tres;}
        if(TextUtils.equals(color, "danger")){ id_color = R.color.uno;}
        if(TextUtils.equals(color, "primary")){ id_color = R.color.azul;}

        viewHolder.lbl_ntcategoria.setText(dataAdapter.getNtcategoria());
        // The chosen color resource is applied as a background tint on the color strip, so the
        // strip's own background shape is kept.
        viewHolder.view_color.setBackgroundTintList(ContextCompat.getColorStateList(context, id_color));

        //Evento Click para mostrar las Tareas
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches put the same three extras and differ only in the activity they
                // start.
                if (dataAdapter.getAsignada()==1){
                    Intent mainIntent = new Intent(context, TareasAsignadasActivity.class);
                    mainIntent.putExtra("idtcategoria",dataAdapter.getIdtcategoria());
                    mainIntent.putExtra("idtcatasignada",catasignada);
                    mainIntent.putExtra("ncategoria",dataAdapter.getNtcategoria());
                    context.startActivity(mainIntent);
                }else{
                    Intent mainIntent = new Intent(context, TareasActivity.class);
                    mainIntent.putExtra("idtcategoria",dataAdapter.getIdtcategoria());
                    mainIntent.putExtra("idtcatasignada",catasignada);
                    mainIntent.putExtra("ncategoria",dataAdapter.getNtcategoria());
                    context.startActivity(mainIntent);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView lbl_ntcategoria;
        public View view_color;

        public ViewHolder(View itemView) {

            super(itemView);

            lbl_ntcategoria = itemView.findViewById(R.id.lbl_ntcategoria);
            view_color = itemView.findViewById(R.id.view_color);

        }
    }

}
