/*
 * Lists quiz categories read once from the "Categories" node of the Firebase Realtime Database. A
 * loading dialog blocks the screen until the read ends. Each child becomes a CategoryItem with its
 * name, url, key and the keys of its "sets" children, added to the list the adapter shows. The
 * list is also stored in the static categories field. A network check before the read only sets
 * the dialog's cancelability and may show a toast; the read starts either way.
 */
package com.brariria.everydaycurrentaffairs;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ui.CategoryAdapter;
import ui.CategoryItem;

public class CategoriesActivity extends AppCompatActivity {

    /**
     * Public static, so other code reads the list from the most recently created activity; it is
     * replaced on each onCreate.
     */
    public static List<CategoryItem> categories;
    public RecyclerView recyclerView;
    /**
     * Points at the database root; onCreate narrows it to the "Categories" child.
     */
    public DatabaseReference categoriesQuery = FirebaseDatabase.getInstance().getReference();
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Current Affairs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        loadingDialog = new Dialog(CategoriesActivity.this);
        loadingDialog.setContentView(R.layout.loading);
        // Called after setContentView so the window wraps the loading layout instead of filling
        // the screen.
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Online, the dialog can't be cancelled and only the read callbacks close it; offline, the
        // user can dismiss it, since the read may not finish soon.
        if (isNetworkAvailable(getApplicationContext())) {
            loadingDialog.setCancelable(false);
        }
        else{
            Toast.makeText(getApplicationContext(),"Please check your Internet Connection", Toast.LENGTH_LONG).show();
            loadingDialog.setCancelable(true);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The query callback fills this activity's own list, so a callback of an earlier,
        // recreated activity cannot add to it.
        final List<CategoryItem> loaded = categories = new ArrayList<>();

        // The cast holds because loaded was created as an ArrayList.
        final CategoryAdapter adapter = new CategoryAdapter((ArrayList<CategoryItem>) loaded);
        recyclerView.setAdapter(adapter);


        loadingDialog.show();
        // A single-value listener fires once, so later database changes do not update this list.
        categoriesQuery.child("Categories").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Categories and their set keys are added in the order the snapshot lists its
                // children. Each category needs non-null "name" and "url" values, because toString
                // is called on both.
                for (DataSnapshot docSnapshot : snapshot.getChildren()) {
                    ArrayList<String> setNameList = new ArrayList<>();

                    for (DataSnapshot setDocumentSnapshot : docSnapshot.child("sets").getChildren()) {
                        setNameList.add(setDocumentSnapshot.getKey());
                    }

                    loaded.add(
                            new CategoryItem(
                                    docSnapshot.child("name").getValue().toString(),
                                    setNameList,
                                    docSnapshot.child("url").getValue().toString(),
                                    docSnapshot.getKey()
                            )
                    );
                }
                // One notify after the whole loop refreshes the list in a single pass.
                adapter.notifyDataSetChanged();
                loadingDialog.dismiss();
            }

            @Override
            public void onCancelled(DatabaseError e) {
                Toast.makeText(CategoriesActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                loadingDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * On API 23 and above, connected means the active network has Wi-Fi, cellular, Ethernet or
     * Bluetooth transport; this does not test reachability. Older versions use
     * NetworkInfo.isConnected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network nw = connectivityManager.getActiveNetwork();
            if (nw == null) return false;
            NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
            if (actNw == null) return false;
            return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        } else {
            NetworkInfo nwInfo = connectivityManager.getActiveNetworkInfo();
            return nwInfo != null && nwInfo.isConnected();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow closes this screen; the item still goes on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}
