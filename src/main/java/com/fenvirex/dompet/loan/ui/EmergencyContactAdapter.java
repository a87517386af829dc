/*
 * Backs a list of emergency contact rows, each bound to an UrgentContactReqsBean, and shows two
 * blank rows when no contacts are supplied. Each row's view holder writes name and phone edits
 * straight back into its bean through text watchers, so the adapter's data tracks what was typed.
 * Relationship taps, and the validated list from submitContacts, go to the ContactListener the
 * host sets. The first two rows carry numbered labels and analytics bindings, and later rows show
 * an extra optional marker.
 */
package com.fenvirex.dompet.loan.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseRecyclerAdapter;
import base.BaseRecyclerViewHolder;

import app.config.LayoutRes;
import app.config.LivenessStrings;
import app.config.ViewIds;

import app.tracking.AnalyticsTracker;

import com.lanvaza.vn.commonres.model.UrgentContactReqsBean;
import com.lanvaza.vn.commonres.utils.TextFieldUtils;
import com.lorririx.commonui.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class EmergencyContactAdapter extends BaseRecyclerAdapter<UrgentContactReqsBean> {

    // Type used to mark contact items in the adapter.
    public int viewType;

    // Default number of contacts displayed initially.
    public int initialCount;
    /**
     * Receives relationship taps and the validated contact list. While it is null, submitContacts
     * returns -1 and taps are ignored.
     */
    public ContactListener listener;

    public EmergencyContactAdapter(List<UrgentContactReqsBean> items) {
        super(items);
        viewType = 0;
        // Must be set before the loop below, which reads it to size the placeholder list.
        initialCount = 2;
        // With a null or empty list the adapter still shows initialCount blank rows (two), so the
        // form opens with two empty contact slots.
        if (items == null || items.isEmpty()) {
            List<UrgentContactReqsBean> defaultContacts = new ArrayList<>();
            for (int i = 0; i < initialCount; i++) {
                defaultContacts.add(new UrgentContactReqsBean());
            }
            data = defaultContacts;
        }
    }

    /**
     * Validates the contact list and passes it on to the listener.
     *
     * @return -1 when no listener is set, otherwise the validator's result.
     */
    public int submitContacts() {
        // Checking the listener here lets dispatchContacts call it without its own null check.
        if (listener == null) {
            return -1;
        }

        // The validator receives the current rows and dispatchContacts as its callback. The int it
        // returns is passed through unchanged.
        return ContactValidator.INSTANCE.validateContacts(getData(),
                this::dispatchContacts);
    }

    // ---------------- Listener ----------------
    public void setListener(ContactListener listener) {
        this.listener = listener;
    }

    public void setContacts(List<UrgentContactReqsBean> items) {

        // A null or empty list is ignored, so the current rows, such as the two placeholders, stay
        // on screen.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The given list replaces the backing data, and every row is then rebound.
        this.data = items;
        notifyDataSetChanged();
    }

    /**
     * Callback handed to the validator. It forwards the contacts to the listener and returns null
     * where the Kotlin function type expects Unit.
     */
    private Unit dispatchContacts(ArrayList<UrgentContactReqsBean> contacts) {
        listener.onContactsChanged(contacts);
        return null;
    }

    @Override
    public BaseRecyclerViewHolder<UrgentContactReqsBean> onCreateViewHolder(View view, int position) {
        return new ContactViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int position) {
        return LayoutRes.loan_emergency_contact_item;
    }

    @Override
    public int getItemCount() {
        // Row count follows the data list directly. Through the constructor's fallback it is two
        // when no contacts were given.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type, the viewType field (0 unless changed), so all rows
        // share one layout and holder.
        return viewType;
    }

    public interface ContactListener {
        void onRelationshipClick(int index);

        void onContactsChanged(List<UrgentContactReqsBean> contacts);
    }

    // ---------------- Holder ----------------
    public class ContactViewHolder extends BaseRecyclerViewHolder<UrgentContactReqsBean> {
        public Context context;

        public TextView indexText;
        public TextView optionText;
        public TextView relationshipText;

        public RelativeLayout relationshipLayout;
        public ClearEditText nameInput;
        public ClearEditText phoneInput;

        /**
         * Looks up the row's views once and attaches listeners that stay for the holder's
         * lifetime. The watchers look up the bean by adapter position on each change, so a
         * recycled holder writes into the row it currently shows.
         */
        public ContactViewHolder(View view) {
            super(view);

            context = view.getContext();

            indexText = view.findViewById(ViewIds.tv_relation_index);
            optionText = view.findViewById(ViewIds.text_option);

            relationshipText = view.findViewById(ViewIds.tv_relationship);
            relationshipLayout = view.findViewById(ViewIds.rl_relationship);

            nameInput = view.findViewById(ViewIds.et_relationship_name);
            phoneInput = view.findViewById(ViewIds.et_relationship_phone);


            relationshipLayout.setOnClickListener(this::onRelationshipLayoutClick);

            //EditText监听,拿到输入框的内容
            nameInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the whole field text into the current row's bean. This also fires
                    // when onBindViewHolder calls setText, which writes the bound value back.
                    EmergencyContactAdapter.this.getData().get(getAdapterPosition()).setContactName(TextFieldUtils.textOf(nameInput));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same pattern as the name watcher, applied to the phone number.
                    UrgentContactReqsBean bean = EmergencyContactAdapter.this.getData().get(getAdapterPosition());
                    bean.setContactPhone(TextFieldUtils.textOf(phoneInput));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }


        @Override
        public void onBindViewHolder(UrgentContactReqsBean item, int index) {


            // Labels come from the holder's adapter position. Rows 0 and 1 each get their own
            // label, hide the optional marker and register their inputs with AnalyticsTracker,
            // while every later row shares the third label and shows the marker.
            if (this.getAdapterPosition() == 0) {
                indexText.setText(context.getResources().getString(LivenessStrings.loan_emergency_contact_1));
                optionText.setVisibility(View.GONE);
                AnalyticsTracker.INSTANCE.bindFirstContact(nameInput, phoneInput);
            } else if (1 == this.getAdapterPosition()) {
                indexText.setText(context.getResources().getString(LivenessStrings.loan_emergency_contact_2));
                optionText.setVisibility(View.GONE);
                AnalyticsTracker.INSTANCE.bindSecondContact(nameInput, phoneInput);
            } else {
                indexText.setText(context.getResources().getString(LivenessStrings.loan_emergency_contact_3));
                optionText.setVisibility(View.VISIBLE);
            }

            // Tracking names use the index argument: row 0 is tagged as the family contact and all
            // others as other contacts.
            nameInput.setTrackingInfo("Personal_info",index==0?"Family_name":"Other_name");
            phoneInput.setTrackingInfo("Personal_info",index==0?"Family_phone":"Other_phone");

            // Each field is reset to "" when the bean has no value, so a recycled holder does not
            // keep text from the row it showed before.
            if (!TextUtils.isEmpty(item.getRelationValue())) {
                relationshipText.setText(item.getRelationValue());
            } else {
                relationshipText.setText("");
            }

            if (!TextUtils.isEmpty(item.getContactName())) {
                nameInput.setText(item.getContactName());
            } else {
                nameInput.setText("");
            }

            if (!TextUtils.isEmpty(item.getContactPhone())) {
                phoneInput.setText(item.getContactPhone());
            } else {
                phoneInput.setText("");
            }
        }

        /**
         * Reports the tapped row's adapter position. Taps do nothing while no listener is set.
         */
        private void onRelationshipLayoutClick(View v) {
            if (listener != null) {
                listener.onRelationshipClick(getAdapterPosition());
            }
        }
    }


}
