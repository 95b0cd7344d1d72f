/*
 * Callbacks for actions on an order list row. Each receives the row position and the order status,
 * and cancel, pay and the refund view also receive an order or apply serial.
 */
package com.jalsavel.zssc.adapter;

public interface RecyclerViewOrderClickListener {
    void onItemClick(int position,int status);

    void onCancel(int position, String order_sn,int status);

    void onPay(int position, String apply_sn, int status);

    void onDelete(int position, int status);

    void onConfirmReceiver(int position, int status);

    void onExpress(int position, int status);

    void onCancelSingleBack(int position, int status);

    void onBuyAgain(int position, int status);

    void onComment(int position, int status);

    void onSeeEvaluation(int position, int status);

    void onSeeRefund(int position, int status, String apply_sn);
}
