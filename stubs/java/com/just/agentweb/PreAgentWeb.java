// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb), which no registry serves: the built
// AgentWeb before its first page is loaded.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Puts the web view into its parent. */
    public PreAgentWeb ready() {
        if (!ready) {
            agentWeb.attach();
            ready = true;
        }
        return this;
    }

    /** Loads the url (after ready(), which it calls when the caller did not). */
    public AgentWeb go(String url) {
        ready();
        agentWeb.load(url);
        return agentWeb;
    }
}
