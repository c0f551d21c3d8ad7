package standin;

import java.util.Map;

/**
 * Stands in for one area of the app's server (home, matches, mailbox, ...): the REST paths and
 * GraphQL operations of its screens, over the members and communications StandInServer keeps.
 * StandInServer hands each call to its areas in turn; the first that answers (non-null) replies.
 */
abstract class Area {
    final StandInServer server;

    Area(StandInServer server) {
        this.server = server;
    }

    /** The reply to a REST path (without the leading "/"), or null when the path is not this area's. */
    Object rest(String path, Map<String, String> p, Member caller) {
        return null;
    }

    /** The reply to a GraphQL operation, or null when it is not this area's. */
    Object graphql(String operation, Map<String, Object> variables, Member caller) {
        return null;
    }
}
