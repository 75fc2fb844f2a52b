package com.allavex.qiantumei.net.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A remembered login (greenDAO entity; greendao.gen.UserDao maps it). password is null when the
 * user chose not to remember it.
 */
@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    private String account;
    private String password;

    public User(Long id, String account, String password) {
        this.id = id;
        this.account = account;
        this.password = password;
    }

    public User() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
