/*
 * Lets the user pick contacts for a new group from a searchable list of Personal entries and then
 * opens CrearGrupoActivity with the selection. Tapping a row toggles a check mark and adds or
 * removes the contact's name and usuario in two selection lists. Binding consults the usuario
 * list, so recycled or re-filtered rows show the right mark. The floating button given to the
 * constructor is wired to this adapter's onClick, which refuses an empty selection and otherwise
 * sends both lists as intent extras. Searches build a new list from localList and swap it into
 * dataAdapters, while the selection lists survive across searches.
 */
package ec.compumax.soportetecnico.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ec.compumax.soportetecnico.CrearGrupoActivity;
import ec.compumax.soportetecnico.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterPersonalGrupo extends RecyclerView.Adapter<AdapterPersonalGrupo.ViewHolder> implements Filterable, View.OnClickListener {

    /**
     * Selected names and usuarios, added and removed together on each tap and sent as extras to
     * CrearGrupoActivity.
     */
    ArrayList<String> nombrearrayList = new ArrayList<>();
    ArrayList<String> idusuarioarrayList = new ArrayList<>();
    ArrayList<String> nusuarioarrayList = new ArrayList<>();

    /**
     * dataAdapters is the shown, possibly filtered, list; localList is the full list every search
     * starts from.
     */
    List<Personal> dataAdapters;
    Context context;
    private List<Personal> localList;
    FloatingActionButton btn_continuar;
    private static final String TAG = "AdapterPersonalGrupo";

    public AdapterPersonalGrupo(List<Personal> getDataAdapter, Context context, FloatingActionButton btn_continuar) {
        super();
        this.dataAdapters = getDataAdapter;
        this.context = context;
        localList = getDataAdapter;
        this.btn_continuar = btn_continuar;

        // The continue button's clicks go to this adapter's onClick, which replaces any click
        // listener the button had before.
        this.btn_continuar.setOnClickListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_personal, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {


        // position indexes the current filtered list.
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
        // The check shows whether this contact is selected, whatever the view showed before.
        viewHolder.img_check.setVisibility(idusuarioarrayList.contains(dataAdapter.getUsuario()) ? View.VISIBLE : View.GONE);

        /*Se identifica cuando se da click en un contacto*/

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                Log.e(TAG, "onClick: dio click "+dataAdapter.getNpersonal());

                /*Pregunto si el check de seleccion del contacto es visible o no, si esta visible
                * entonces este contacto ya fue seleccionado y lo quito teniendo como identificador al
                * usuario, si no esta visible entonces lo añado*/

                if (viewHolder.img_check.getVisibility() == View.GONE){

                    // The check mark, set from the selection at bind, toggles with it. Showing it
                    // adds the contact's name and usuario; hiding it removes them.
                    viewHolder.img_check.setVisibility(View.VISIBLE);
                    // Name and usuario are appended in the same tap, so both lists grow together.
                    nombrearrayList.add(dataAdapter.getNpersonal());
                    idusuarioarrayList.add(dataAdapter.getUsuario());
                }else{

                    viewHolder.img_check.setVisibility(View.GONE);
                    // remove(Object) deletes only the first equal entry, one per tap.
                    nombrearrayList.remove(dataAdapter.getNpersonal());
                    idusuarioarrayList.remove(dataAdapter.getUsuario());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView lbl_cargo, lbl_nombre;
        public ImageView img_personal, img_check;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // img_check is the selection mark that the tap handler reads and toggles.
            img_check = itemView.findViewById(R.id.img_check);
            lbl_cargo = itemView.findViewById(R.id.lbl_cargo);
            lbl_nombre = itemView.findViewById(R.id.lbl_nombre);
            img_personal = itemView.findViewById(R.id.img_personal);

        }
    }

    /*Funcion que nos permite realizar el filtro para buscar el contacto deseado*/

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching here is a case-insensitive substring test on cargo or name; for
                // example, "SOP" matches "Soporte".
                String charString = constraint.toString();
                // This runs on a worker thread: the list shown changes only in publishResults.
                List<Personal> resultado;
                if (charString != null && !charString.isEmpty()){
                    List<Personal> filteredList =  new ArrayList<>();
                    for (Personal row : localList){
                        if (row.getCargo().toLowerCase().contains(charString.toLowerCase()) ||
                                row.getNpersonal().toLowerCase().contains(charString.toLowerCase())){
                            filteredList.add(row);
                        }
                    }
                    resultado = filteredList;
                }else{
                    // An empty query brings back the full list object itself, not a copy.
                    resultado = localList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultado;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After the swap, every row is rebound, and each rebind re-derives its check mark
                // from idusuarioarrayList.
                dataAdapters = (ArrayList<Personal>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onClick(View v) {

        Log.e(TAG, "onClick: dio clic en el boton");
        // An empty usuario list means nothing is selected, so only a toast is shown and no screen
        // is opened.
        if (idusuarioarrayList.size() < 1){
            Toast.makeText(context, "Seleccione al menos un contacto", Toast.LENGTH_SHORT).show();

        }else{

            // Logs each selected usuario before leaving.
            for (int i = 0; i < idusuarioarrayList.size(); i++){
                Log.e(TAG, "onClick: elementos "+idusuarioarrayList.get(i));

            }
            Intent intent = new Intent(context, CrearGrupoActivity.class);
            // "usuarioGrupo" carries the usuarios and "nusuarioGrupo" the display names, in tap
            // order.
            intent.putStringArrayListExtra("usuarioGrupo", idusuarioarrayList);
            intent.putStringArrayListExtra("nusuarioGrupo", nombrearrayList);
            // The activity is started from the adapter's context.
            context.startActivity(intent);
        }
    }
}
