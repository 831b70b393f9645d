/*
 * Lombok generates accessors, constructors and a builder; Jackson serializes the three strings via
 * those getters.
 */
package com.dalrenex.javatojson;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class User{
    private String Product_Name;
    private String Version;
    private String Toll_Admin_Name;
}
