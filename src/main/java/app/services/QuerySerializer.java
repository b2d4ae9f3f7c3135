package app.services;

import app.firestoreproto.QueryTargetProto;
import app.firestoreproto.StructuredQueryProto;
import app.query.TargetSpec;

/** Encodes query targets for the back end. */
public final class QuerySerializer {

    public QueryTargetProto encodeQueryTarget(TargetSpec target) {
        StructuredQueryProto query = (StructuredQueryProto) StructuredQueryProto.getDefaultInstance().m().h();
        StructuredQueryProto.setFrom(query, target.collectionId);
        QueryTargetProto proto = (QueryTargetProto) QueryTargetProto.getDefaultInstance().m().h();
        QueryTargetProto.setParent(proto, target.parent);
        QueryTargetProto.setStructuredQuery(proto, query);
        return proto;
    }
}
