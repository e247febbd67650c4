/*
 * Lists tasks as cards and filters them by status number. Each bind shows the title with a status
 * word, the detail, the date, and the assignee when there is one. It also sets a priority color
 * strip and shows an attachment icon when the task has a file. localList keeps the full list from
 * the constructor. getFilter's Filter picks the tasks in it whose estado equals the parsed query,
 * and publishResults puts the result into dataAdapters and redraws.
 */
package ec.compumax.soportetecnico.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterTareas extends RecyclerView.Adapter<AdapterTareas.ViewHolder> implements Filterable {

    List<Tareas> dataAdapters;
    Context context;
    //LIST
    private List<Tareas> localList;

    public AdapterTareas(List<Tareas> getDataAdapter, Context context){
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.localList = getDataAdapter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The card is inflated unattached; the RecyclerView adds it to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_tareas,parent,false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final Tareas dataAdapter = dataAdapters.get(position);

        Log.e("TAG", "onBindViewHolder: "+dataAdapter.getArchivo());

        String archivo = dataAdapter.getArchivo() ;
        viewHolder.lbl_detalle.setText(dataAdapter.getDetalle());
        // The plain title is set first, so a task with a null estado shows no suffix and a
        // recycled view never keeps the previous task's status word.
        viewHolder.lbl_titulo.setText(dataAdapter.getTitulo());
        // TextUtils.isEmpty covers null and "". Text is set in both branches, so a hidden label
        // still drops the previous task's name.
        if (TextUtils.isEmpty(dataAdapter.getNasigna())) {
            viewHolder.lbl_asignar.setVisibility(View.GONE);
            viewHolder.lbl_asignar.setText(dataAdapter.getNasigna());
        } else {
            viewHolder.lbl_asignar.setVisibility(View.VISIBLE);
            viewHolder.lbl_asignar.setText(dataAdapter.getNasigna());

        }
        if (dataAdapter.getEstado()!=null){
            // 0 gives Pendiente, 1 gives En Proceso, and any other value, e.g. 2 or -1, gives
            // Finalizada.
            double res = dataAdapter.getEstado() ;

            if (res == 0){
                viewHolder.lbl_titulo.setText(dataAdapter.getTitulo()+" - Pendiente");
            } else if (res == 1){
                viewHolder.lbl_titulo.setText(dataAdapter.getTitulo()+" - En Proceso");
            } else {
                viewHolder.lbl_titulo.setText(dataAdapter.getTitulo()+" - Finalizada");
            }
        }

        viewHolder.lbl_fecha.setText(dataAdapter.getFecha());
        // 1 tints the strip with color uno, 2 with dos, and any other value, e.g. 0 or 3, with
        // tres. Every branch sets a tint, so a recycled strip never keeps an old color.
        double prioridad = dataAdapter.getPrioridad() ;
        if (prioridad == 1){
            viewHolder.view_prioridad.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.uno));
        } else if (prioridad == 2){
            viewHolder.view_prioridad.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.dos));
        } else {
            viewHolder.view_prioridad.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.tres));
        }

        // Only whether a file name is present is shown: null or "" hides the icon, and any other
        // string shows it.
        if (TextUtils.isEmpty(archivo)) {
            viewHolder.img_archivo.setVisibility(View.GONE);
        } else {
            viewHolder.img_archivo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts dataAdapters, so after filtering the RecyclerView shows only the matching tasks.
        return dataAdapters.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                // An empty or null constraint shows every task. Any other must be a numeric string
                // such as "1" or "1.0", since parseDouble throws NumberFormatException on anything
                // else. A task matches only when its estado equals the parsed value under
                // Double.equals. Tasks with a null estado never match.
                Double nfiltro = TextUtils.isEmpty(constraint) ? null : Double.parseDouble(constraint.toString());

                // Kept local: this runs on a worker thread; publishResults assigns dataAdapters.
                List<Tareas> resultado;
                // Both branches start from localList, so a new status filter never depends on the
                // one before, e.g. "0" then "1" shows all tasks with estado 1.
                if (nfiltro == null){
                    resultado = localList;
                } else {
                    List<Tareas> filteredList = new ArrayList<>();
                    for (Tareas row : localList) {
                        if (nfiltro.equals(row.getEstado())) {
                            filteredList.add(row);
                        }
                    }
                    resultado = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // For an empty or null constraint, the value returned is localList itself. The cast
                // therefore requires the constructor's list to be an ArrayList.
                dataAdapters = (ArrayList<Tareas>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Finds the card's four labels, priority strip and attachment icon once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView lbl_detalle,lbl_titulo,lbl_fecha,lbl_asignar;
        public View  view_prioridad;
        public ImageView img_archivo ;
        public ViewHolder(View itemView) {
            super(itemView);

            lbl_titulo = itemView.findViewById(R.id.lbl_titulo);
            lbl_detalle = itemView.findViewById(R.id.lbl_detalle);
            lbl_fecha = itemView.findViewById(R.id.lbl_fecha);
            lbl_asignar = itemView.findViewById(R.id.lbl_asignar);
            view_prioridad = itemView.findViewById(R.id.view_prioridad);
            img_archivo = itemView.findViewById(R.id.img_archivo);

        }
    }
}
