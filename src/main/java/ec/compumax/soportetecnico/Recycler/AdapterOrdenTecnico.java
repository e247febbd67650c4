/*
 * Lists the reports of a technician's order and lets the user edit or delete them through a server
 * API called with Retrofit. The constructor reads the server base URL from shared preferences once
 * and builds the API client that the other methods use. When the adapter's estado is below 3, a
 * long press on a card opens a menu: edit opens dialogoAgregar, which updates the row in place and
 * then calls editarInforme, and delete calls eliminarInforme and drops the row from the list at
 * once. Both requests answer on callbacks that show a toast and, for delete, redraw the list.
 */
package ec.compumax.soportetecnico.Recycler;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ec.compumax.soportetecnico.OrdenTecnicoActivity;
import ec.compumax.soportetecnico.R;
import ec.compumax.soportetecnico.retrofit.ApiClient;
import ec.compumax.soportetecnico.retrofit.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterOrdenTecnico extends RecyclerView.Adapter<AdapterOrdenTecnico.ViewHolder> {

    /**
     * The caller's list; delete removes rows from it directly.
     */
    List<DataOrdenTecnico> dataAdapters;
    Context context;
    ApiInterface apiInterface;
    /**
     * The order's state, the same for every row; it decides whether long-press editing is offered.
     */
    int estado;

    public AdapterOrdenTecnico(List<DataOrdenTecnico> dataAdapters, Context context, int estado){
        super();
        this.dataAdapters = dataAdapters;
        this.context = context;
        this.estado = estado;
        // rutaServidor is read only here, with an empty default when unset, so a later change to
        // the preference does not reach this adapter.
        SharedPreferences prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String BASE_URL = prefs.getString("rutaServidor", "");
        apiInterface = ApiClient.getApiClient(BASE_URL).create(ApiInterface.class);
    }

    @Override
    public AdapterOrdenTecnico.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_ordentecnico, parent, false);
        AdapterOrdenTecnico.ViewHolder viewHolder = new AdapterOrdenTecnico.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdapterOrdenTecnico.ViewHolder viewHolder, final int position) {
        final DataOrdenTecnico dataAdapter = dataAdapters.get(position);
        // All five fields are shown as the server sent them, with no formatting.
        viewHolder.lbl_fecha.setText(dataAdapter.getFecha());
        viewHolder.lbl_valor.setText(dataAdapter.getValor());
        viewHolder.lbl_informe.setText(dataAdapter.getInforme());
        viewHolder.lbl_fechanotifica.setText(dataAdapter.getFecha_notifica());
        viewHolder.lbl_notificar.setText(dataAdapter.getNotificar());

        // Reports can only be edited or deleted while the order state is below 3
        if(estado < 3){
            // The listener captures this bind's row and holder, so edit and delete act on the row
            // shown when the holder was last bound.
            viewHolder.mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(context, viewHolder.mView);
                    popupMenu.getMenuInflater().inflate(R.menu.menu_informe, popupMenu.getMenu());
                    // setForceShowIcon exists only from API 29 (Q); older devices show the menu
                    // without icons.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        popupMenu.setForceShowIcon(true);
                    }
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            if (id==R.id.editar){
                                // The row's own labels and data are passed in so the dialog can
                                // update them in place on save.
                                dialogoAgregar(dataAdapter.getIdordentecnico(), dataAdapter.getInforme(), dataAdapter.getValor(), viewHolder.lbl_informe, viewHolder.lbl_valor, dataAdapter);
                            }
                            if (id==R.id.eliminar){
                                // The entry leaves the list and the screen right away, whatever
                                // the server answers.
                                eliminarInforme(dataAdapter.getIdordentecnico());
                                // remove(Object) drops the first element equal to this row, and
                                // the full redraw rebinds every remaining card at its new
                                // position.
                                dataAdapters.remove(dataAdapter);
                                notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
                    popupMenu.show();
                    // Returning false leaves the long press unconsumed even though the menu is
                    // already shown.
                    return false;
                }
            });
        }
    }

    /**
     * Sends the edited report and value and shows the server's respuesta, or the status message
     * of an error status, as a toast. The labels were already changed by the dialog, so they keep
     * the new text whatever the outcome.
     */
    public void editarInforme(int idordentecnico, String informe, String valor){
        Call<DataOrdenTecnico> call = apiInterface.updateInforme(idordentecnico, informe, valor);
        // enqueue runs the call off the main thread and, on Android, delivers the callback on the
        // main thread, which is why the toast can be made directly.
        call.enqueue(new Callback<DataOrdenTecnico>() {
            @Override
            public void onResponse(Call<DataOrdenTecnico> call, Response<DataOrdenTecnico> response) {
                Log.e(OrdenTecnicoActivity.class.getSimpleName(), "Response "+response.toString());
                // An error status has no body; its status message is shown instead.
                String value = response.isSuccessful() ? response.body().getRespuesta() : response.message();
                Toast.makeText(context,value,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<DataOrdenTecnico> call, Throwable t) {
                // onFailure covers network errors and responses that could not be processed; the
                // throwable's message is shown as is.
                Toast.makeText(context,t.getMessage().toString(),Toast.LENGTH_SHORT).show();
                Log.e("TAG", "onFailure: ",t );
            }
        });
    }

    /**
     * Asks the server to delete the report; any HTTP response shows respuesta, or the status
     * message of an error status, and redraws the list.
     */
    public void eliminarInforme(int idordentecnico){
        Call<DataOrdenTecnico> call = apiInterface.deleteInforme(idordentecnico);
        call.enqueue(new Callback<DataOrdenTecnico>() {
            @Override
            public void onResponse(Call<DataOrdenTecnico> call, Response<DataOrdenTecnico> response) {
                Log.e(OrdenTecnicoActivity.class.getSimpleName(), "Response "+response.toString());
                // An error status has no body; its status message is shown instead.
                String value = response.isSuccessful() ? response.body().getRespuesta() : response.message();
                Toast.makeText(context,value,Toast.LENGTH_SHORT).show();
                // The row was removed before the request was sent, so this redraw only refreshes
                // what is on screen.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<DataOrdenTecnico> call, Throwable t) {
                Toast.makeText(context,t.getMessage().toString(),Toast.LENGTH_SHORT).show();
                Log.e("TAG", "onFailure: ",t );
            }
        });
    }

    /**
     * Opens a modal edit dialog prefilled with informe and valor; on save it writes the trimmed
     * text into the given labels and into dato, then sends it with editarInforme, where
     * idordentecnico picks the report on the server.
     */
    public void dialogoAgregar(int idordentecnico, String informe, String valor, TextView lbl_informe, TextView lbl_valor, DataOrdenTecnico dato){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do nothing; only the save and cancel
        // buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialogo_informe);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextInputEditText txtinforme = dialog.findViewById(R.id.txt_informe);
        TextInputEditText txtvalor = dialog.findViewById(R.id.txt_valor);
        txtinforme.setText(informe);
        txtvalor.setText(valor);

        MaterialButton dialogButton = dialog.findViewById(R.id.btn_guardar);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty before trimming, so a field holding only spaces
                // passes this check and is stored and sent as an empty string.
                if (!txtinforme.getText().toString().isEmpty() && !txtvalor.getText().toString().isEmpty()) {
                    Log.e("TAG", "onClick: orden "+idordentecnico);
                    Log.e("TAG", "onClick: informe "+txtinforme.getText().toString().trim());
                    // The labels and the row's data change before the update request is sent, not
                    // after it answers.
                    lbl_informe.setText(txtinforme.getText().toString().trim());
                    lbl_valor.setText(txtvalor.getText().toString().trim());
                    dato.setInforme(txtinforme.getText().toString().trim());
                    dato.setValor(txtvalor.getText().toString().trim());
                    editarInforme(idordentecnico, txtinforme.getText().toString().trim(), txtvalor.getText().toString().trim());
                    // The dialog closes without waiting for the server.
                    dialog.dismiss();
                }else{
                    // With an empty field the dialog stays open so the user can complete it.
                    Toast.makeText(context, "Hay campos vacios", Toast.LENGTH_SHORT).show();
                }
            }
        });

        MaterialButton cerrarButton = dialog.findViewById(R.id.btn_cancelar);
        cerrarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the typed text; the labels and data keep their old values.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return dataAdapters.size();
    }

    /**
     * Holds the five labels of a report card; mView is the whole card, used as the long-press
     * target and as the menu anchor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_fecha, lbl_valor, lbl_informe, lbl_fechanotifica, lbl_notificar;
        View mView;

        public ViewHolder(View itemView) {
            super(itemView);

            lbl_fecha        = itemView.findViewById(R.id.lbl_fecha);
            lbl_valor        = itemView.findViewById(R.id.lbl_valor);
            lbl_informe      = itemView.findViewById(R.id.lbl_informe);
            lbl_fechanotifica   = itemView.findViewById(R.id.lbl_fechanotifica);
            lbl_notificar   = itemView.findViewById(R.id.lbl_notificar);
            mView = itemView;
        }


    }
}
