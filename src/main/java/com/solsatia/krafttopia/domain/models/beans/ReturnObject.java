/*
 * Carries a type string, a main id, a sub id and an index number, each written and read through a
 * plain accessor with no checks or derived values; unset ints read as 0 and type reads as null.
 */
package com.solsatia.krafttopia.domain.models.beans;

public class ReturnObject {
    private String type ;

    private int main_var_id ;

    private int sub_var_id ;

    private int index_num ;

    public void setIndex_num(int index_num) {
        this.index_num = index_num;
    }

    public void setMain_var_id(int main_var_id) {
        this.main_var_id = main_var_id;
    }

    public void setSub_var_id(int sub_var_id) {
        this.sub_var_id = sub_var_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getMain_var_id() {
        return main_var_id;
    }

    public int getSub_var_id() {
        return sub_var_id;
    }

    public int getIndex_num() {
        return index_num;
    }



}
