/*
 * Wallet description model with an ICC value, a language id, a registration account and an array
 * of WalletService entries. fromJson loads it from a JSON string through the model loader, and
 * newDocument writes it back. Its document keys are snake case, for example lang_id, reg_acc and
 * wallet_services.
 */
package app.core;

import androidx.annotation.NonNull;

public final class WalletInfo3 extends ModelLoader.Loadable {
    public String icc;
    public String langId;
    public WalletService services[];
    public String regAcc;

    public WalletInfo3() {
    }

    @Override
    public String toString() {
        return this.newDocument().toString();
    }

    @Override
    public Document2 newDocument() {
        Document2 m = new Document2();
        // The three strings and the services list are always written, as Document2.NULL when null,
        // so the output always has the same four keys.
        m.put("icc", this.icc == null ? Document2.NULL : this.icc);
        m.put("lang_id", this.langId == null ? Document2.NULL : this.langId);
        m.put("reg_acc", this.regAcc == null ? Document2.NULL : this.regAcc);
        if (this.services != null) {
            JsonArray j = new JsonArray();

            for (WalletService s : this.services) {
                // Each service is serialized by its own newDocument and added in array order.
                j.add(s.newDocument());
            }

            m.put("wallet_services", j);
        } else {
            m.put("wallet_services", Document2.NULL);
        }

        return m;
    }

    public static WalletInfo3 fromJson(String data) {
        return (WalletInfo3)ModelLoader.loadFromString(data, new WalletInfo3());
    }

    @Override
    public void parse(@NonNull Document2 m) {
        this.icc = m.getString("icc");
        this.langId = m.getString("lang_id");
        this.regAcc = m.getString("reg_acc");
        JsonArray j = m.getArray("wallet_services");
        // A missing wallet_services array leaves services null. Otherwise one WalletService is
        // built from each element, at the same index.
        if (j != null) {
            this.services = new WalletService[j.length()];

            for(int i = 0; i < j.length(); ++i) {
                this.services[i] = WalletService.fromMap(j.getDocument(i));
            }
        }

    }
}
