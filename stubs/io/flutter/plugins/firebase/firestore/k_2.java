// Stands in for the cloud_firestore plugin's pigeon AggregateQueryResponse (obfuscated k_2): one
// aggregate's type, field and value.
package io.flutter.plugins.firebase.firestore;

public final class k_2 {
    public m_2 type;
    public String b;
    public Double c;

    public void a(m_2 type) {
        if (type == null) {
            throw new IllegalStateException("Nonnull field \"type\" is null.");
        }
        this.type = type;
    }
}
