/*
 * Builds a form holding a two-column table of the accounts that AppState returns, then hands the
 * table's commands and events to the owning controller. fillList reads the account list each time
 * it runs, so the table shows the accounts as they are at that call.
 */
package unnamed;

import java.util.Enumeration;

public class AccountListForm extends FormBase {
    AccountListController owner;

    public AccountListForm(AccountListController owner) {
        super("\u0644\u06cc\u0633\u062a \u062d\u0633\u0627\u0628 \u0647\u0627", StyleSheet.formStyle);
        this.owner = owner;
    }

    public void fillList() {
        clear();
        // Row 0 holds the two header cells, so account rows start at index 1; column 1 takes each
        // entry's value and column 0 its formatted amount.
        TableItem table = new TableItem(2, 10, StyleSheet.tableStyle);
        table.setCell(1, 0, "\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628", StyleSheet.headerStyle);
        table.setCell(0, 0, "\u0645\u0648\u062c\u0648\u062f\u06cc \u0631\u06cc\u0627\u0644", StyleSheet.headerStyle);

        table.setLayout(16);

        Enumeration e = AppState.getInstance().getAccounts().elements();
        int i = 1;
        while (e.hasMoreElements()) {
            BankAccount entry = (BankAccount) e.nextElement();
            // rows beyond the table's capacity are skipped
            if (i <= table.getRowCount()) {
                table.setCell(1, i, entry.getValue(), StyleSheet.cellStyle);
                table.setCell(0, i, AmountFormatter.format(String.valueOf(entry.getAmount())), StyleSheet.cellStyle);

            }
            // The counter still advances for entries that did not fit, so the loop always walks
            // the whole enumeration.
            i++;
        }

        table.addCommand(owner.backItem);
        table.setListener(owner);
        addItem(table);
    }
}
