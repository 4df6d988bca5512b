/*
 * Carries the settings that CloudIndexClient.connect reads: the cluster name put into the client
 * settings, the sniff flag, and the node addresses, which connect adds one by one.
 */
package com.lorvetro.es.cloudindex;

import java.util.List;

import org.elasticsearch.common.transport.InetSocketTransportAddress;

/**
 * Where the index cluster is: its name, its nodes and whether the client sniffs the others.
 */
public class CloudIndexClientConfig {
    private String clusterName;
    /**
     * Defaults to false until set.
     */
    private boolean transportSniff;
    /**
     * connect loops over this list directly, so it must be set before a client is built; null
     * throws NullPointerException there, and an empty list yields a client with no addresses.
     */
    private List<InetSocketTransportAddress> hosts;

    public String getClusterName() {
        return clusterName;
    }

    public void setClusterName(String clusterName) {
        this.clusterName = clusterName;
    }

    public boolean isTransportSniff() {
        return transportSniff;
    }

    public void setTransportSniff(boolean transportSniff) {
        this.transportSniff = transportSniff;
    }

    public List<InetSocketTransportAddress> getHosts() {
        return hosts;
    }

    public void setHosts(List<InetSocketTransportAddress> hosts) {
        this.hosts = hosts;
    }
}
