/*
 * Bottom sheet that sorts servers from ActionCenteral.servers into six protocol sections (Cisco,
 * OpenVPN, IKEv2, socks, V2Ray, SSH), each with a header and its own RecyclerView. onCreate looks
 * up every view and installs a dismiss listener, then calls Refrash, which fills the list for the
 * protocol named in MainActivity.mServiceToConnect and attaches an adapter to every section.
 * Choosing a server writes the choice into ActionCenteral.current and MainActivity's shared state,
 * then closes the sheet. Dismissing it empties the lists and resets two MainActivity flags.
 */
package io.github.lorlabex.hermesVpn.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.github.lorlabex.hermesVpn.ActionCenteral;
import io.github.lorlabex.hermesVpn.MainActivity;
import io.github.lorlabex.hermesVpn.R;
import io.github.lorlabex.hermesVpn.adapter.CounteryInterface;
import io.github.lorlabex.hermesVpn.adapter.CountriesAdapter;
import io.github.lorlabex.hermesVpn.model.Server;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

public class SelectServerDialog extends BottomSheetDialog {
    /**
     * Assigned in onCreate, so it points at the most recently created sheet, which may already be
     * dismissed; nothing here clears it.
     */
    public static SelectServerDialog inc;

    TextView cisco_header,openvpn_header,ikevheader_header,v2rayheader_header,shadowsocks_header,sshheader_header;
    TextView message;
    RecyclerView cisco_server_list,open_server_list,ikev_server_list,shadow_server_list,v2ray_server_list,ssh_server_list;
    /**
     * Per-protocol server lists; Refrash adds to a list only while it is empty, so repeated
     * refreshes never add duplicates.
     */
    public ArrayList<Server> ciscolst = new ArrayList<>();
    public ArrayList<Server> openlst = new ArrayList<>();
    public ArrayList<Server> ikevlst = new ArrayList<>();
    public ArrayList<Server> shadowlst = new ArrayList<>();
    public ArrayList<Server> v2raylst = new ArrayList<>();
    public ArrayList<Server> sshlst = new ArrayList<>();
    /**
     * Handed to every CountriesAdapter built in Refrash.
     */
    private LifecycleOwner lifecycleOwner;

    public SelectServerDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
    }
    TextView refrashBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_server_dialog);
        inc=this;
        // The transparent window background leaves only the layout's own drawing visible; width
        // fills the screen and height wraps the content.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        cisco_header=findViewById(R.id.cisco_header);
        openvpn_header=findViewById(R.id.openvpn_header);
        ikevheader_header=findViewById(R.id.ikevheader_header);
        shadowsocks_header=findViewById(R.id.shadowsocks_header);
        v2rayheader_header=findViewById(R.id.v2ray_header);
        sshheader_header=findViewById(R.id.ssh_header);
        refrashBtn = findViewById(R.id.refrashBtn);
        // The refresh button reruns the same Refrash that onCreate calls at its end.
        refrashBtn.setOnClickListener(v -> Refrash());
        random = new Random();
        cisco_server_list = findViewById(R.id.cisco_server_list);
        // Each list must exist in the layout; a missing view fails here with AssertionError
        // instead of later with a NullPointerException inside Refrash.
        if (cisco_server_list == null) throw new AssertionError();
        cisco_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        open_server_list = findViewById(R.id.openvpn_server_list);
        if (open_server_list == null) throw new AssertionError();
        open_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        ikev_server_list = findViewById(R.id.ikev_server_list);
        if (ikev_server_list == null) throw new AssertionError();
        ikev_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        shadow_server_list = findViewById(R.id.shadowsocks_server_list);
        if (shadow_server_list == null) throw new AssertionError();
        shadow_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        v2ray_server_list = findViewById(R.id.v2ray_server_list);
        if (v2ray_server_list == null) throw new AssertionError();
        v2ray_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        ssh_server_list = findViewById(R.id.ssh_server_list);
        if (ssh_server_list == null) throw new AssertionError();
        ssh_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Moves the V2Ray header and list to the front of their parents' child order, so they draw
        // above any overlapping siblings.
        v2rayheader_header.bringToFront();
        v2ray_server_list.bringToFront();
        // Once the sheet closes, the lists are emptied and the view and adapter references dropped
        // so they can be released. MainActivity's counter_opened and ServiceDialogShow flags are
        // set back to false.
        setOnDismissListener(dialogInterface -> {
            ciscolst.clear();
            shadowlst.clear();
            openlst.clear();
            ikevlst.clear();
            sshlst.clear();
            cisco_server_list=null;
            ikev_server_list=null;
            shadow_server_list=null;
            open_server_list=null;
            ssh_server_list=null;
            cisco_adapter=null;
            shadow_adapter=null;
            open_adapter=null;
            ikev_adapter=null;
            v2ray_adapter=null;
            MainActivity.inc.counter_opened=false;
            MainActivity.inc.ServiceDialogShow=false;
        });
        // Must run after the lookups above, because Refrash calls setAdapter on each RecyclerView
        // found there.
        Refrash();

    }
    CountriesAdapter cisco_adapter, open_adapter, shadow_adapter, ikev_adapter, v2ray_adapter, ssh_adapter;
    Random random;
    /**
     * Only the protocol whose name starts the lowercased MainActivity.mServiceToConnect is
     * collected; on the first call the other five lists are still empty, so their sections are
     * hidden below. Example: "IKEv2-x" lowercases to "ikev2-x" and takes the ikev2 branch, and
     * every server whose lowercased service name contains "ikev2" is copied into ikevlst. A value
     * that matches no prefix fills nothing.
     */
    private void Refrash(){
        // Drops the old adapter references; new adapters are built below and replace the old ones
        // on the lists.
        cisco_adapter=null;open_adapter=null;shadow_adapter=null;ikev_adapter=null;ssh_adapter=null;
                    if(MainActivity.mServiceToConnect.toLowerCase().startsWith("ssh")){
                        // Because of the size check, a list that is already filled is kept as it
                        // is, so servers added to ActionCenteral.servers later are not picked up
                        // by a refresh.
                        if(sshlst.size()<=0) {for (Server srv : ActionCenteral.servers) {if(srv.getServicename().toLowerCase().contains("ssh")) sshlst.add(srv);}}
                    } else if(MainActivity.mServiceToConnect.toLowerCase().startsWith("cisco")){
                        if(ciscolst.size()<=0) {for (Server srv : ActionCenteral.servers) {if(srv.getServicename().toLowerCase().contains("cisco")) ciscolst.add(srv);}}
                    } else if(MainActivity.mServiceToConnect.toLowerCase().startsWith("ikev2")){
                        if(ikevlst.size()<=0)for (Server srv : ActionCenteral.servers) {if(srv.getServicename().toLowerCase().contains("ikev2")) ikevlst.add(srv);}
                    }else if(MainActivity.mServiceToConnect.toLowerCase().startsWith("openvpn")){
                        if(openlst.size()<=0)for (Server srv : ActionCenteral.servers) {if(srv.getServicename().toLowerCase().contains("openvpn")) openlst.add(srv);}
                    }else if(MainActivity.mServiceToConnect.toLowerCase().startsWith("socks")){
                        if(shadowlst.size()<=0)for (Server srv : ActionCenteral.servers) {if(srv.getServicename().toLowerCase().contains("socks")) shadowlst.add(srv);}
                    }else if(MainActivity.mServiceToConnect.toLowerCase().startsWith("v2ray")){
                        if(v2raylst.size()<=0)for (Server srv : ActionCenteral.servers) {if(srv.getServicename().toLowerCase().contains("v2ray")) v2raylst.add(srv);}
                    }

        // Every section's click handler follows the same pattern. It stores the item as
        // ActionCenteral.current, then, if the item is not null, shows its title and country icon
        // on the main screen and sets mServiceToConnect to that section's protocol key. dismiss
        // runs even for a null item, which leaves ActionCenteral.current null.
        ssh_adapter = new CountriesAdapter(sshlst,getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(Server item) {

                ActionCenteral.current = item;
                if (item != null) {
                    MainActivity.inc.mainBinding.serverHolder.setText(item.getTitle());
                    MainActivity.mServiceToConnect="ssh";
                    Glide.with(getContext())
                            .load(item.getCountery_icon())
                            .into(MainActivity.inc.mainBinding.serverIcon);
                }
                dismiss();
            }
        });
        // setAdapter replaces any adapter that an earlier Refrash attached to this list.
        ssh_server_list.setAdapter(ssh_adapter);
        // An empty list hides both its RecyclerView and its header. Nothing in this method sets
        // them back to VISIBLE, so a section hidden once stays hidden on later refreshes.
        if(sshlst.size()<=0){
            ssh_server_list.setVisibility(View.GONE);
            sshheader_header.setVisibility(View.GONE);
        }
        // The V2Ray handler stores "v2ray", the same prefix its filter branch tests, so a later
        // Refrash with this key fills v2raylst.
        v2ray_adapter= new CountriesAdapter(v2raylst,getContext(), lifecycleOwner, new CounteryInterface() {
            @Override public void onClick(Server item) {
                ActionCenteral.current = item;
                if (item != null) {
                    MainActivity.inc.mainBinding.serverHolder.setText(item.getTitle());
                    MainActivity.mServiceToConnect="v2ray";
                    Glide.with(getContext())
                            .load(item.getCountery_icon())
                            .into(MainActivity.inc.mainBinding.serverIcon);
                }
                dismiss();
            }
        });
        v2ray_server_list.setAdapter(v2ray_adapter);
        if(v2raylst.size()<=0){v2ray_server_list.setVisibility(View.GONE);v2rayheader_header.setVisibility(View.GONE);}
        cisco_adapter = new CountriesAdapter(ciscolst,getContext(), lifecycleOwner, new CounteryInterface() {
            @Override public void onClick(Server item) {
                ActionCenteral.current = item;
                if (item != null) {
                    MainActivity.inc.mainBinding.serverHolder.setText(item.getTitle());
                    // "cisco" matches the prefix checked before ciscolst is filled.
                    MainActivity.mServiceToConnect="cisco";
                    Glide.with(getContext())
                            .load(item.getCountery_icon())
                            .into(MainActivity.inc.mainBinding.serverIcon);
                }
                dismiss();
            }
        });
        cisco_server_list.setAdapter(cisco_adapter);
        if(ciscolst.size()<=0){cisco_server_list.setVisibility(View.GONE);cisco_header.setVisibility(View.GONE);}
        shadow_adapter = new CountriesAdapter(shadowlst,getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(Server item) {
                ActionCenteral.current = item;
                if (item != null) {
                    // The stored key is "socks", which is the prefix tested for shadowlst, so
                    // servers whose service name contains "shadowsocks" also match the socks
                    // filter.
                    MainActivity.mServiceToConnect="socks";
                    MainActivity.inc.mainBinding.serverHolder.setText(item.getTitle());
                    Glide.with(getContext())
                            .load(item.getCountery_icon())
                            .into(MainActivity.inc.mainBinding.serverIcon);
                }
                dismiss();
            }
        });
        shadow_server_list.setAdapter(shadow_adapter);
        if(shadowlst.size()<=0) {shadow_server_list.setVisibility(View.GONE);     shadowsocks_header.setVisibility(View.GONE);}
        ikev_adapter = new CountriesAdapter(ikevlst,getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(Server item) {
                ActionCenteral.current = item;
                if (item != null) {
                    // "ikev2" must stay identical to the filter prefix, otherwise the next refresh
                    // would not rebuild ikevlst from this choice.
                    MainActivity.mServiceToConnect="ikev2";
                    MainActivity.inc.mainBinding.serverHolder.setText(item.getTitle());
                    Glide.with(getContext())
                            .load(item.getCountery_icon())
                            .into(MainActivity.inc.mainBinding.serverIcon);
                }
                dismiss();
            }
        });
        ikev_server_list.setAdapter(ikev_adapter);
        if(ikevlst.size()<=0){ikev_server_list.setVisibility(View.GONE);ikevheader_header.setVisibility(View.GONE);}

        open_adapter = new CountriesAdapter(openlst,getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(Server item) {
                ActionCenteral.current = item;
                if (item != null) {
                    // Unlike most handlers, this one and the two above set the key before updating
                    // the title; the order does not change the result.
                    MainActivity.mServiceToConnect="openvpn";
                    MainActivity.inc.mainBinding.serverHolder.setText(item.getTitle());
                    Glide.with(getContext())
                            .load(item.getCountery_icon())
                            .into(MainActivity.inc.mainBinding.serverIcon);
                }
                dismiss();
            }
        });
        open_server_list.setAdapter(open_adapter);
        // This is the last section built; after it every RecyclerView has a fresh adapter, and any
        // section with no servers is hidden.
        if(openlst.size()<=0){openvpn_header.setVisibility(View.GONE);open_server_list.setVisibility(View.GONE);}
    }
}
