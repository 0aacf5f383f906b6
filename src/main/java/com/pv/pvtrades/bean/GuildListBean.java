/*
 * Serializable page of GuildList entries, each a name and guildId string with an int is_in flag.
 */
package com.pv.pvtrades.bean;

import java.io.Serializable;
import java.util.List;

public class GuildListBean implements Serializable {

    public int count;
    public List<GuildList> list;

    public class GuildList implements Serializable{

        public int is_in;
        public String name;
        public String guildId;
    }
}
