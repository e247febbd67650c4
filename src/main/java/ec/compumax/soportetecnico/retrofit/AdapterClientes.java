/*
 * Binds each Licencias entry's business name and ruc into a cardview_clientes card. The list, the
 * form's ruc field and the dialog all come from the caller. Tapping a card writes that entry's ruc
 * into the field and dismisses the dialog.
 */
package ec.compumax.soportetecnico.retrofit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ec.compumax.soportetecnico.R;

import java.util.List;

/**
 * Clients of the search dialog. Tapping one puts its ruc into the form's field and closes the
 * dialog.
 */
public class AdapterClientes extends RecyclerView.Adapter<AdapterClientes.ViewHolder> {
    /**
     * Kept as passed in, not copied; when the caller changes this list, it must notify the adapter
     * so the cards match.
     */
    List<Licencias> dataAdapters;
    Context context;
    EditText txt_ruc;
    Dialog dialog;

    public AdapterClientes(List<Licencias> getDataAdapter, Context context, EditText txt_ruc, Dialog dialog) {
        this.dataAdapters = getDataAdapter;
        this.context = context;
        this.txt_ruc = txt_ruc;
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_clientes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Final so the listener below captures the entry bound now; when the holder is recycled,
        // the next bind replaces the listener with one for the new entry.
        final Licencias dataAdapter = dataAdapters.get(position);
        viewHolder.lbl_razon.setText(dataAdapter.getRazonsocial());
        viewHolder.lbl_ruc.setText(dataAdapter.getRuc());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the ruc goes into the form; the business name shown on the card is not
                // copied.
                txt_ruc.setText(dataAdapter.getRuc());
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_razon, lbl_ruc;

        public ViewHolder(View itemView) {
            super(itemView);
            lbl_razon = itemView.findViewById(R.id.lbl_razon);
            lbl_ruc = itemView.findViewById(R.id.lbl_ruc);
        }
    }
}
